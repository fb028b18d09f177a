package lotr.common.entity.npc;

/** Stand-in for the LOTR mod's LOTREntityUtumnoTroll. */
public class LOTREntityUtumnoTroll extends LOTREntityNPC {}
