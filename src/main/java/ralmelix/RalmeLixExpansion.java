/*
 * Adjusts LOTR mod NPCs from Utumno: it raises their health when they join the world, and when a
 * living entity is hurt it scales the damage and may add potion effects. preInit reads the config
 * into static lists, a keyword-to-multiplier map and instance fields. init then registers this
 * same instance on the Forge event bus, so every handler relies on preInit having run first.
 * onEntityJoinWorld changes health once per entity and records that in a flag in the entity's
 * data. onLivingHurt runs a fixed chain of handlers, and each one may scale or add to the event's
 * damage amount in turn.
 */
package ralmelix;

import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.eventhandler.SubscribeEvent;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import lotr.common.entity.npc.LOTREntityNPC;
import lotr.common.entity.npc.LOTREntityTormentedElf;
import lotr.common.entity.npc.LOTREntityUtumnoFireWarg;
import lotr.common.entity.npc.LOTREntityUtumnoIceSpider;
import lotr.common.entity.npc.LOTREntityUtumnoIceWarg;
import lotr.common.entity.npc.LOTREntityUtumnoObsidianWarg;
import lotr.common.entity.npc.LOTREntityUtumnoOrc;
import lotr.common.entity.npc.LOTREntityUtumnoTroll;
import lotr.common.entity.npc.LOTREntityUtumnoWarg;
import lotr.common.entity.projectile.LOTREntitySpear;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.attributes.IAttributeInstance;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.projectile.EntityArrow;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.config.Configuration;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

/**
 * The wildcard remote-version setting accepts any version on the other side, and Forge resolves
 * the GUI factory from its class-name string.
 */
@Mod(modid = RalmeLixExpansion.MODID, name = RalmeLixExpansion.NAME, version = RalmeLixExpansion.VERSION, acceptableRemoteVersions = "*", guiFactory = "ralmelix.RalmeLixGuiFactory")
public class RalmeLixExpansion {

	public static final String MODID = "utumnoenhanced";
	public static final String NAME = "Utumno Enhanced";
	public static final String VERSION = "1.0.3";

	public static Configuration config;

	private static final Random RAND = new Random();
	/**
	 * Field names are tried in order on the projectile's own class when no arrow shooter is
	 * available, and the first one found is used.
	 */
	private static final String[] SHOOTER_FIELD_NAMES = { "shootingEntity", "thrower", "owner" };
	/**
	 * Per-class cache of the shooter field; a null value records that no name matched, so that
	 * class is not searched again.
	 */
	private static final Map<Class<?>, Field> SHOOTER_FIELDS = new HashMap<>();
	/**
	 * Filled in preInit, and each value is already clamped to the range 1.0 to 2.0.
	 */
	private static final Map<String, Double> KEYWORD_MULTIPLIERS = new HashMap<>();
	/**
	 * Health changes match these keywords by substring of the class name, but damage reduction
	 * needs an exact simple-name match.
	 */
	private static List<String> KEYWORDS;
	private static List<Class<? extends Entity>> UTUMNO_MOBS;
	private static List<Class<? extends Entity>> SPIDER_WARG_TROLL;

	/**
	 * Null when the potion array has 41 or fewer entries; the obsidian warg effect is then
	 * skipped.
	 */
	private static final Potion BROKEN_POTION = Potion.field_76425_a.length > 41 ? Potion.field_76425_a[41] : null;

	/**
	 * These five values are set in preInit on this instance, which is the one init registers, so
	 * the handlers see them.
	 */
	private float rangedDamageBonus;
	private float meleeDamageMultiplier;
	private float spearDamageBonus;
	private int spearWeaknessDuration;
	private int spearBlindDuration;

	@Mod.EventHandler
	public void preInit(FMLPreInitializationEvent event) {
		config = new Configuration(event.getSuggestedConfigurationFile());
		config.load();

		KEYWORDS = Arrays.asList("UtumnoTrollFire", "UtumnoTroll", "UtumnoSnowTroll", "UtumnoIceSpider", "UtumnoSpiderFire", "UtumnoSpiderObsidian", "BarrowWight3");
		UTUMNO_MOBS = Arrays.asList(LOTREntityUtumnoOrc.class, LOTREntityTormentedElf.class);
		SPIDER_WARG_TROLL = Arrays.asList(LOTREntityUtumnoWarg.class, LOTREntityUtumnoIceSpider.class, LOTREntityUtumnoTroll.class);

		KEYWORD_MULTIPLIERS.clear();
		// Example: a stored value of 3.5 is clamped to 2.0 and 0.4 to 1.0; a missing entry
		// defaults to 2.0.
		for (String keyword : KEYWORDS) {
			String category = "health_multipliers";
			String key = keyword + "HealthMultiplier";
			double value = config.get(category, key, 2.0D, "Health multiplier for " + keyword).getDouble();
			if (value < 1.0D) value = 1.0D;
			if (value > 2.0D) value = 2.0D;
			KEYWORD_MULTIPLIERS.put(keyword, value);
		}

		// getFloat and getInt clamp to the given minimum and maximum, so a melee multiplier of 5
		// is read as 3.0.
		this.rangedDamageBonus = config.getFloat("rangedDamageBonus", "damage_settings", 4.0F, 0.0F, 20.0F, "Additional damage for NPC ranged attacks");
		this.meleeDamageMultiplier = config.getFloat("meleeDamageMultiplier", "damage_settings", 1.6F, 1.0F, 3.0F, "Damage multiplier for NPC melee attacks");
		this.spearDamageBonus = config.getFloat("spearDamageBonus", "damage_settings", 8.0F, 0.0F, 20.0F, "Additional spear damage");
		this.spearWeaknessDuration = config.getInt("spearWeaknessDuration", "damage_settings", 200, 0, 1200, "Weakness duration");
		this.spearBlindDuration = config.getInt("spearBlindDuration", "damage_settings", 200, 0, 1200, "Blindness duration");

		if (config.hasChanged()) config.save();
	}

	@Mod.EventHandler
	public void init(FMLInitializationEvent event) {
		// Registering this instance lets the @SubscribeEvent methods below receive events and use
		// the values preInit stored.
		MinecraftForge.EVENT_BUS.register(this);
	}

	/**
	 * Puts the same fixed value into the health attribute and the entity, then sets the flag that
	 * onEntityJoinWorld checks, so the entity is not changed again.
	 */
	private void setFixedHealth(EntityLivingBase entity, float health) {
		IAttributeInstance healthAttr = entity.func_110148_a(SharedMonsterAttributes.field_111267_a);
		if (healthAttr != null) {
			healthAttr.func_111128_a(health);
			entity.func_70606_j(health);
			entity.getEntityData().func_74757_a("HardcoreUtumnoHealthModified", true);
		}
	}

	/**
	 * Scales from the attribute's base value, so a base of 100 at 2.0 gives 200; the flag keeps a
	 * later join from compounding that to 400.
	 */
	private void applyHealthMultiplier(EntityLivingBase entity, double multiplier) {
		IAttributeInstance healthAttr = entity.func_110148_a(SharedMonsterAttributes.field_111267_a);
		if (healthAttr != null) {
			double baseHealth = healthAttr.func_111125_b(); 
			double newHealth = baseHealth * multiplier;
			healthAttr.func_111128_a(newHealth);
			entity.func_70606_j((float) newHealth);
			entity.getEntityData().func_74757_a("HardcoreUtumnoHealthModified", true);
		}
	}

	@SubscribeEvent
	public void onEntityJoinWorld(EntityJoinWorldEvent event) {
		if (!(event.entity instanceof EntityLivingBase)) return;
		EntityLivingBase entity = (EntityLivingBase) event.entity;
		// Only LOTR NPCs are changed; any player is excluded before the NPC test.
		if (entity instanceof EntityPlayer || !(entity instanceof LOTREntityNPC)) return;

		NBTTagCompound data = entity.getEntityData();
		if (data.func_74767_n("HardcoreUtumnoHealthModified")) return;

		// The first match wins. The specific wargs and the chieftain (matched by name) are checked
		// before the general warg and orc cases, so a class that matches both gets the specific
		// value.
		if (entity instanceof LOTREntityUtumnoIceWarg) { setFixedHealth(entity, 60.0F); return; }
		if (entity instanceof LOTREntityUtumnoFireWarg) { setFixedHealth(entity, 70.0F); return; }
		if (entity instanceof LOTREntityUtumnoObsidianWarg) { setFixedHealth(entity, 65.0F); return; }
		String className = entity.getClass().getSimpleName();
		if (className.contains("UtumnoOrcChieftain")) { setFixedHealth(entity, 45.0F); return; }
		if (entity instanceof LOTREntityUtumnoOrc) { setFixedHealth(entity, 35.0F); return; }
		if (entity instanceof LOTREntityTormentedElf) { setFixedHealth(entity, 45.0F); return; }
		if (entity instanceof LOTREntityUtumnoWarg) { setFixedHealth(entity, 50.0F); return; }

		// Any class whose simple name contains Balrog is doubled, whatever the config says.
		if (className.contains("Balrog")) { applyHealthMultiplier(entity, 2.0D); return; }

		// Takes the largest multiplier among the keywords contained in the class name, so HashMap
		// order does not matter. A name containing UtumnoTroll at 1.5 and UtumnoTrollFire at 2.0
		// gets 2.0, and matches at 1.0 leave health unchanged.
		double multiplier = 1.0D;
		for (Map.Entry<String, Double> entry : KEYWORD_MULTIPLIERS.entrySet()) {
			if (className.contains(entry.getKey()) && entry.getValue() > multiplier) {
				multiplier = entry.getValue();
			}
		}
		if (multiplier > 1.0D) applyHealthMultiplier(entity, multiplier);
	}

	@SubscribeEvent
	public void onLivingHurt(LivingHurtEvent event) {
		World world = event.entity.field_70170_p;
		// Handlers run only when this world flag is false.
		if (world.field_72995_K) return;

		Entity sourceEntity = event.source.func_76364_f();
		// This runs before the null check because it does its own source test. It also runs before
		// the bonuses, so they act on the reduced amount: a troll hitting an Utumno orc for 10
		// drops to 4, then becomes 6.4 with the 1.6 melee multiplier.
		handleIncomingDamageReduction(event);
		if (sourceEntity == null) return;

		// A spear hit can also add the ranged bonus below if the damage is flagged as a projectile
		// and a qualifying shooter is found: 5 + 8 + 4 = 17 with the defaults.
		if (sourceEntity instanceof LOTREntitySpear) handleSpearAttack(sourceEntity, event.entityLiving, event);
		handleObsidianWargEffect(sourceEntity, event);
		handleRangedNPCDamage(sourceEntity, event);
		handleMeleeNPCDamage(sourceEntity, event);
		handleTrollSlowEffect(event);
	}

	private void handleObsidianWargEffect(Entity source, LivingHurtEvent event) {
		if (!(source instanceof LOTREntityUtumnoObsidianWarg)) return;
		// Only non-projectile hits count, and then only on a 25% roll.
		if (event.source.func_76352_a()) return; 
		if (RAND.nextFloat() >= 0.25F) return; 

		// Adds the potion at index 41 for 250 ticks at amplifier 1, unless the target already has
		// it.
		if (BROKEN_POTION != null && !event.entityLiving.func_70644_a(BROKEN_POTION)) {
			event.entityLiving.func_70690_d(new PotionEffect(BROKEN_POTION.field_76415_H, 250, 1));
		}
	}

	private void handleIncomingDamageReduction(LivingHurtEvent event) {
		// Needs a living source entity, so hits whose source entity is an arrow are never reduced.
		if (!(event.source.func_76364_f() instanceof EntityLivingBase)) return;
		EntityLivingBase target = event.entityLiving;

		// Reduction depends on the target: 0.4 for Utumno orcs and tormented elves, 0.5 for the
		// warg, ice spider and troll classes, and 0.4 for an exact keyword name. Only the first
		// match applies.
		for (Class<? extends Entity> cls : UTUMNO_MOBS) {
			if (cls.isInstance(target)) { event.ammount *= 0.4F; return; }
		}
		for (Class<? extends Entity> cls : SPIDER_WARG_TROLL) { 
			if (cls.isInstance(target)) { event.ammount *= 0.5F; return; }
		}

		String simpleName = target.getClass().getSimpleName();
		for (String keyword : KEYWORDS) {
			if (simpleName.equals(keyword)) { event.ammount *= 0.4F; return; }
		}
	}

	private void handleTrollSlowEffect(LivingHurtEvent event) {
		if (!(event.source.func_76364_f() instanceof LOTREntityUtumnoTroll)) return;
		
		// 15% chance to add the potion for 120 ticks at amplifier 1; skipped if it is already
		// active.
		if (RAND.nextFloat() < 0.15F) { 
			if (!event.entityLiving.func_70644_a(Potion.field_76421_d)) {
				event.entityLiving.func_70690_d(new PotionEffect(Potion.field_76421_d.field_76415_H, 120, 1));
			}
		}
	}

	private void handleRangedNPCDamage(Entity source, LivingHurtEvent event) {
		if (!event.source.func_76352_a()) return;

		Entity shooter = null;
		// The arrow's own shooter field is tried first; reflection is the fallback when it is null
		// or the projectile is not an arrow.
		if (source instanceof EntityArrow) shooter = ((EntityArrow) source).field_70250_c;
		if (shooter == null) shooter = getShooterByReflection(source);
		if (!(shooter instanceof EntityLivingBase)) return;

		boolean isUtumnoOrc = shooter instanceof LOTREntityUtumnoOrc;
		boolean isTormentedElf = shooter instanceof LOTREntityTormentedElf;
		if (!isUtumnoOrc && !isTormentedElf) return;

		// A flat bonus: a 6-damage arrow from an Utumno orc becomes 10 with the default of 4.
		event.ammount += rangedDamageBonus;
		
		// A separate 25% roll acts on the target, independent of the elf-only 15% roll below.
		if (RAND.nextFloat() < 0.25F) {
			event.entityLiving.func_70015_d(5);
		}

		if (isTormentedElf && RAND.nextFloat() < 0.15F) {
			// applyPotionEffectSafe skips ids that are out of range, unregistered or already
			// active on the target.
			applyPotionEffectSafe(event.entityLiving, 36, 150, 1);
		}
	}

	private Entity getShooterByReflection(Entity projectile) {
		Class<?> clazz = projectile.getClass();
		Field cachedField = SHOOTER_FIELDS.get(clazz);
		// containsKey tells a class cached with null apart from one never looked up.
		// getDeclaredField sees only fields declared on the class itself, not inherited ones.
		if (cachedField == null && !SHOOTER_FIELDS.containsKey(clazz)) {
			for (String fieldName : SHOOTER_FIELD_NAMES) {
				try {
					Field field = clazz.getDeclaredField(fieldName);
					field.setAccessible(true);
					SHOOTER_FIELDS.put(clazz, field);
					cachedField = field;
					break;
				} catch (Exception ignored) {}
			}
			if (cachedField == null) SHOOTER_FIELDS.put(clazz, null);
		}

		if (cachedField != null) {
			try {
				// A failed read or a value that is not an entity gives null, which the caller
				// treats as having no qualifying shooter.
				Object obj = cachedField.get(projectile);
				return obj instanceof Entity ? (Entity) obj : null;
			} catch (Exception ignored) {}
		}
		return null;
	}

	private void handleMeleeNPCDamage(Entity source, LivingHurtEvent event) {
		// Applies only to non-projectile hits, tests the immediate source entity, and uses the
		// same multiplier for both class lists.
		if (event.source.func_76352_a()) return;
		for (Class<? extends Entity> clazz : UTUMNO_MOBS) {
			if (clazz.isInstance(source)) { event.ammount *= meleeDamageMultiplier; return; }
		}
		for (Class<? extends Entity> clazz : SPIDER_WARG_TROLL) {
			if (clazz.isInstance(source)) { event.ammount *= meleeDamageMultiplier; return; }
		}
	}

	private void handleSpearAttack(Entity source, EntityLivingBase target, LivingHurtEvent event) {
		LOTREntitySpear spear = (LOTREntitySpear) source;
		// Reads the spear's shooter directly; a spear with no shooter changes nothing.
		Entity thrower = spear.shootingEntity;
		if (thrower == null) return;

		String throwerClass = thrower.getClass().getSimpleName();
		boolean isChieftain = throwerClass.contains("UtumnoOrcChieftain");
		// A chieftain, matched by name, is kept out of the plain orc case but still qualifies, and
		// it alone adds three extra effects.
		boolean isUtumnoOrc = thrower instanceof LOTREntityUtumnoOrc && !isChieftain;
		boolean isTormentedElf = thrower instanceof LOTREntityTormentedElf;
		if (!isUtumnoOrc && !isTormentedElf && !isChieftain) return;

		// Each effect is added only if it is not already active, so repeated hits do not restart
		// its duration.
		if (!target.func_70644_a(Potion.field_76437_t)) {
			target.func_70690_d(new PotionEffect(Potion.field_76437_t.field_76415_H, spearWeaknessDuration, 1));
		}
		if (!target.func_70644_a(Potion.field_76440_q)) {
			target.func_70690_d(new PotionEffect(Potion.field_76440_q.field_76415_H, spearBlindDuration, 1));
		}

		target.func_70015_d(8);
		event.ammount += spearDamageBonus;

		if (isChieftain) {
			applyPotionEffectSafe(target, 40, 150, 0);
			applyPotionEffectSafe(target, 36, 150, 3);
			applyPotionEffectSafe(target, 49, 300, 1);
		}
	}

	private void applyPotionEffectSafe(EntityLivingBase target, int potionId, int duration, int amplifier) {
		// The bounds check keeps the id inside the potion array, and empty slots are skipped.
		if (potionId >= 0 && potionId < Potion.field_76425_a.length) {
			Potion potion = Potion.field_76425_a[potionId];
			if (potion != null && !target.func_70644_a(potion)) {
				target.func_70690_d(new PotionEffect(potionId, duration, amplifier));
			}
		}
	}
}
