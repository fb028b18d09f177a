package lotr.common.entity.npc;

/** Stand-in for the LOTR mod's LOTREntityUtumnoIceWarg. */
public class LOTREntityUtumnoIceWarg extends LOTREntityUtumnoWarg {}
