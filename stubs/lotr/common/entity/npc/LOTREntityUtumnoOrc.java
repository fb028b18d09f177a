package lotr.common.entity.npc;

/** Stand-in for a LOTR mod mob. */
public class LOTREntityUtumnoOrc extends LOTREntityNPC {}
