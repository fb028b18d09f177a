package lotr.common.entity.npc;

/** Stand-in for the LOTR mod's LOTREntityUtumnoWarg. */
public class LOTREntityUtumnoWarg extends LOTREntityNPC {}
