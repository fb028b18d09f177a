package lotr.common.entity.npc;

/** Stand-in for the LOTR mod's LOTREntityUtumnoOrc. */
public class LOTREntityUtumnoOrc extends LOTREntityNPC {}
