package lotr.common.entity.npc;

/** Stand-in for the LOTR mod's LOTREntityUtumnoObsidianWarg. */
public class LOTREntityUtumnoObsidianWarg extends LOTREntityUtumnoWarg {}
