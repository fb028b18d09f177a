package ralmelix;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;
import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;

import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import cpw.mods.fml.common.event.*;
import example.Example.*;
import lotr.common.entity.npc.*;
import lotr.common.entity.projectile.LOTREntitySpear;
import net.minecraft.entity.*;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.projectile.EntityArrow;
import net.minecraft.potion.*;
import net.minecraft.util.DamageSource;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

/** Runs the mod as FML joins it: preInit on a temporary config file, init, then events on the Forge bus. */
public class RalmeLixExpansionTest {
	@ClassRule
	public static final TemporaryFolder FOLDER = new TemporaryFolder();

	static {
		// Other mods of a full game add these potions before the mod class loads.
		for (int id : new int[] { 36, 40, 41, 49 }) new Potion(id, true, 0) {};
	}

	/** Named exactly a keyword, and holding the keyword "UtumnoTroll" too. */
	public static class UtumnoTrollFire extends LOTREntityNPC {}

	@BeforeClass
	public static void loadMod() throws Exception {
		// Out of range: the troll multiplier is clamped to 1, the melee multiplier to 3.
		Files.write(config().toPath(), Arrays.asList("health_multipliers.UtumnoTrollHealthMultiplier=0.5", "damage_settings.meleeDamageMultiplier=9"));
		RalmeLixExpansion mod = new RalmeLixExpansion();
		mod.preInit(new FMLPreInitializationEvent(FOLDER.getRoot(), RalmeLixExpansion.MODID));
		mod.init(new FMLInitializationEvent());
	}

	@Test
	public void preInitCompletesTheConfigFileAndLeavesACompleteOneAsItIs() throws Exception {
		List<String> lines = Files.readAllLines(config().toPath());
		assertEquals(12, lines.stream().filter(line -> line.contains("=")).count());
		assertTrue(lines.containsAll(Arrays.asList("health_multipliers.UtumnoTrollHealthMultiplier=0.5", "damage_settings.spearBlindDuration=200")));

		Files.write(config().toPath(), Arrays.asList("# not rewritten"), StandardOpenOption.APPEND);
		new RalmeLixExpansion().preInit(new FMLPreInitializationEvent(FOLDER.getRoot(), RalmeLixExpansion.MODID));
		assertTrue(Files.readAllLines(config().toPath()).contains("# not rewritten"));
	}

	@Test
	public void joiningTheWorldSetsHealthByTypeNameAndLargestKeywordMultiplier() {
		assertHealthOnJoin(60, new LOTREntityUtumnoIceWarg());
		assertHealthOnJoin(70, new LOTREntityUtumnoFireWarg());
		assertHealthOnJoin(65, new LOTREntityUtumnoObsidianWarg());
		assertHealthOnJoin(50, new LOTREntityUtumnoWarg());
		assertHealthOnJoin(35, new LOTREntityUtumnoOrc());
		assertHealthOnJoin(45, new LOTREntityTormentedElf());
		assertHealthOnJoin(45, new LOTREntityUtumnoOrcChieftain());
		assertHealthOnJoin(40, new LOTREntityBalrog());
		assertHealthOnJoin(40, new UtumnoTrollFire());
	}

	@Test
	public void playersPlainMobsUnscaledAndModifiedMobsKeepTheirHealth() {
		assertHealthOnJoin(20, new EntityPlayer());
		assertHealthOnJoin(20, new EntityZombie());
		assertHealthOnJoin(20, new LOTREntityUtumnoTroll());
		EntityLivingBase balrog = new LOTREntityBalrog();
		assertHealthOnJoin(40, balrog);
		assertHealthOnJoin(40, balrog);
	}

	@Test
	public void utumnoMobsTakeLessFromLivingAttackersAndDealMoreInMelee() {
		assertEquals(4, damage(new LOTREntityUtumnoOrc(), new EntityPlayer()), 1e-3);
		assertEquals(5, damage(new LOTREntityUtumnoTroll(), new EntityPlayer()), 1e-3);
		assertEquals(4, damage(new UtumnoTrollFire(), new EntityPlayer()), 1e-3);
		assertEquals(10, damage(new LOTREntityUtumnoOrc(), arrowOf(new EntityPlayer())), 1e-3);
		assertEquals(30, damage(new EntityPlayer(), new LOTREntityUtumnoWarg()), 1e-3);
	}

	@Test
	public void projectilesAndSpearsOfOrcsAndElvesAddDamageAndEffects() {
		assertEquals(14, damage(new EntityPlayer(), arrowOf(new LOTREntityUtumnoOrc())), 1e-3);
		assertEquals(10, damage(new EntityPlayer(), arrowOf(new LOTREntityUtumnoWarg())), 1e-3);
		assertShowsWithin200Hits(arrowOf(new LOTREntityUtumnoOrc()), target -> target.field_70151_c == 100);
		assertShowsWithin200Hits(arrowOf(new LOTREntityTormentedElf()), target -> effect(target, 36) != null);

		EntityPlayer target = new EntityPlayer();
		// Spear bonus 8, and ranged bonus 4 for an orc's projectile, whose thrower is found by reflection.
		assertEquals(22, damage(target, spearOf(new LOTREntityUtumnoOrc())), 1e-3);
		assertEquals(200, effect(target, 18).func_76459_b());
		assertEquals(200, effect(target, 15).func_76459_b());
		assertEquals(160, target.field_70151_c);
		assertNull(effect(target, 40));
		target = new EntityPlayer();
		assertEquals(18, damage(target, spearOf(new LOTREntityUtumnoOrcChieftain())), 1e-3);
		assertEquals(3, effect(target, 36).func_76458_c());
		assertEquals(300, effect(target, 49).func_76459_b());
		assertNotNull(effect(target, 40));
		assertEquals(10, damage(target = new EntityPlayer(), spearOf(new LOTREntityUtumnoTroll())), 1e-3);
		assertNull(effect(target, 18));
	}

	@Test
	public void obsidianWargAndTrollMeleeHitsMayAddTheirEffects() {
		assertShowsWithin200Hits(new LOTREntityUtumnoObsidianWarg(), target -> effect(target, 41) != null);
		assertShowsWithin200Hits(new LOTREntityUtumnoTroll(), target -> effect(target, 2) != null);
	}

	@Test
	public void hitsOnTheClientAreLeftAsTheyAre() {
		EntityPlayer target = new EntityPlayer();
		target.field_70170_p.field_72995_K = true;
		assertEquals(10, damage(target, spearOf(new LOTREntityUtumnoOrc())), 1e-3);
		assertNull(effect(target, 18));
	}

	private static File config() {
		return new File(FOLDER.getRoot(), "utumnoenhanced.cfg");
	}

	private static void assertHealthOnJoin(float expected, EntityLivingBase entity) {
		MinecraftForge.EVENT_BUS.post(new EntityJoinWorldEvent(entity));
		assertEquals(expected, entity.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111125_b(), 1e-3);
		assertEquals(expected, entity.func_110143_aJ(), 1e-3);
	}

	/** The damage after the mod of a hit of 10, dealt by the attacker itself, or else by a projectile. */
	private static float damage(EntityLivingBase target, Entity direct) {
		LivingHurtEvent event = new LivingHurtEvent(target, new DamageSource(direct, !(direct instanceof EntityLivingBase)), 10);
		MinecraftForge.EVENT_BUS.post(event);
		return event.ammount;
	}

	private static void assertShowsWithin200Hits(Entity direct, Predicate<EntityPlayer> shows) {
		EntityPlayer target = new EntityPlayer();
		for (int i = 0; i < 200 && !shows.test(target); i++) damage(target = new EntityPlayer(), direct);
		assertTrue(shows.test(target));
	}

	private static EntityArrow arrowOf(Entity shooter) {
		EntityArrow arrow = new EntityArrow();
		arrow.field_70250_c = shooter;
		return arrow;
	}

	private static LOTREntitySpear spearOf(Entity thrower) {
		LOTREntitySpear spear = new LOTREntitySpear();
		spear.shootingEntity = thrower;
		return spear;
	}

	private static PotionEffect effect(EntityLivingBase target, int id) {
		return target.func_70660_b(Potion.field_76425_a[id]);
	}
}
