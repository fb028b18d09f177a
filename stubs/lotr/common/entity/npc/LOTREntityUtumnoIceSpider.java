package lotr.common.entity.npc;

/** Stand-in for the LOTR mod's LOTREntityUtumnoIceSpider. */
public class LOTREntityUtumnoIceSpider extends LOTREntityNPC {}
