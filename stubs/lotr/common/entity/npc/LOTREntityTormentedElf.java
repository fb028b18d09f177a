package lotr.common.entity.npc;

/** Stand-in for the LOTR mod's LOTREntityTormentedElf. */
public class LOTREntityTormentedElf extends LOTREntityNPC {}
