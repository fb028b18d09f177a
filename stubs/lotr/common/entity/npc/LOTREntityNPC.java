package lotr.common.entity.npc;

import net.minecraft.entity.EntityLivingBase;

/** Stand-in for the LOTR mod's LOTREntityNPC, the base of its mobs. */
public class LOTREntityNPC extends EntityLivingBase {}
