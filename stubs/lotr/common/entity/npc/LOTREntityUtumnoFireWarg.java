package lotr.common.entity.npc;

/** Stand-in for the LOTR mod's LOTREntityUtumnoFireWarg. */
public class LOTREntityUtumnoFireWarg extends LOTREntityUtumnoWarg {}
