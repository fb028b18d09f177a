/*
 * Writes a partial config holding out-of-range values into a temporary folder, then loads the mod
 * once for the whole class through Example.load. The tests check that preInit completes the file,
 * that the screen saves edits, and how health on joining and damage and effects on hits come out.
 * All tests share the one loaded mod, the static Forge bus and the config file.
 */
package ralmelix;

import static example.Example.*;
import static org.junit.Assert.*;

import java.nio.file.*;
import java.util.Arrays;
import java.util.function.Predicate;

import org.junit.*;
import org.junit.rules.TemporaryFolder;

import cpw.mods.fml.client.config.*;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import lotr.common.entity.npc.*;
import net.minecraft.entity.*;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.potion.Potion;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;

/** Loads the mod as FML does, then posts events on the Forge bus. */
public class RalmeLixExpansionTest {
	@ClassRule
	public static final TemporaryFolder FOLDER = new TemporaryFolder();
	private static Path config;

	/** Named exactly a keyword, and holding the keyword "UtumnoTroll" too. */
	public static class UtumnoTrollFire extends LOTREntityNPC {}

	@BeforeClass
	public static void loadMod() throws Exception {
		// The name must match MODID + .cfg, the file FMLPreInitializationEvent hands the mod.
		config = FOLDER.getRoot().toPath().resolve("utumnoenhanced.cfg");
		// Out of range: 5 and 9 are clamped to 2 and 3.
		Files.write(config, Arrays.asList("health_multipliers.UtumnoTrollHealthMultiplier=5", "health_multipliers.UtumnoTrollFireHealthMultiplier=1.5", "damage_settings.meleeDamageMultiplier=9"));
		load(FOLDER.getRoot());
	}

	@Test
	public void preInitCompletesTheConfigFileAndLeavesACompleteOneAsItIs() throws Exception {
		// Only three lines were written, so reaching twelve key lines shows that preInit added the
		// missing defaults and saved.
		assertEquals(12, Files.readAllLines(config).stream().filter(line -> line.contains("=")).count());
		Files.write(config, Arrays.asList("# not rewritten"), StandardOpenOption.APPEND);
		// A fresh preInit over the now complete file must not rewrite it, or the appended marker
		// would be lost.
		new RalmeLixExpansion().preInit(new FMLPreInitializationEvent(FOLDER.getRoot(), RalmeLixExpansion.MODID));
		assertTrue(Files.readAllLines(config).contains("# not rewritten"));
	}

	@Test
	public void theConfigScreenSavesAChangedEntryWhenLeft() throws Exception {
		GuiConfig screen = openConfigScreen();
		// The second category is damage_settings, and entry 0 is its first by name, since
		// ConfigCategory sorts its keys.
		IConfigElement entry = screen.configElements.get(1).getChildElements().get(0);
		entry.set(2.5);
		// set stored 2.5 as the text "2.5" and flagged a change, so leaving the screen writes the
		// line checked below.
		screen.func_146281_b();
		assertTrue(Files.readAllLines(config).contains("damage_settings." + entry.getName() + "=2.5"));
	}

	@Test
	public void joiningTheWorldSetsHealthOnceByTypeNameAndLargestKeywordMultiplier() {
		// Health starts at 20 in every mob here, so 60 means a multiplier of 3 and 35 one of 1.75.
		assertHealthOnJoin(60, new LOTREntityUtumnoIceWarg());
		assertHealthOnJoin(50, new LOTREntityUtumnoWarg());
		assertHealthOnJoin(35, new LOTREntityUtumnoOrc());
		assertHealthOnJoin(45, new LOTREntityUtumnoOrcChieftain());
		assertHealthOnJoin(40, new LOTREntityBalrog());
		assertHealthOnJoin(40, new LOTREntityUtumnoTroll());
		// The mob's own key gives 1.5, and the UtumnoTroll keyword gives 2 (clamped from 5). The
		// larger wins: 20 × 2 = 40.
		assertHealthOnJoin(40, new UtumnoTrollFire());
		// Left as they are: a plain mob and a mob already changed.
		assertHealthOnJoin(20, new EntityZombie());
		EntityLivingBase balrog = new LOTREntityBalrog();
		// A second join still gives 40, not 80, so each entity is multiplied only once.
		assertHealthOnJoin(40, balrog);
		assertHealthOnJoin(40, balrog);
	}

	@Test
	public void utumnoMobsTakeLessFromLivingAttackersAndDealMoreInMelee() {
		// A player's melee hit of 10 drops to 4 on an orc and to 5 on a troll.
		assertEquals(4, hurt(new LOTREntityUtumnoOrc(), new EntityPlayer(), 10, "melee").ammount, 0);
		assertEquals(5, hurt(new LOTREntityUtumnoTroll(), new EntityPlayer(), 10, "melee").ammount, 0);
		assertEquals(4, hurt(new UtumnoTrollFire(), new EntityPlayer(), 10, "melee").ammount, 0);
		// Here the arrow is the direct entity, and the hit stays at 10.
		assertEquals(10, hurt(new LOTREntityUtumnoOrc(), new EntityPlayer(), 10, "arrow").ammount, 0);
		// 10 × 3: the melee multiplier written as 9 is clamped to 3.
		assertEquals(30, hurt(new EntityPlayer(), new LOTREntityUtumnoWarg(), 10, "melee").ammount, 0);
	}

	@Test
	public void projectilesAndSpearsOfOrcsAndElvesAddDamageAndEffectsOnTheServer() {
		// 10 plus the orc's ranged bonus of 4.
		assertEquals(14, hurt(new EntityPlayer(), new LOTREntityUtumnoOrc(), 10, "arrow").ammount, 0);
		// Spear bonus 8, and ranged bonus 4 for an orc's projectile, found by reflection.
		EntityPlayer target = new EntityPlayer();
		// 10 + 8 + 4 = 22.
		assertEquals(22, hurt(target, new LOTREntityUtumnoOrc(), 10, "spear").ammount, 0);
		// The spear hit also leaves potion 18 for 200 ticks and fire for 160 ticks, which is 8 s.
		assertEquals(200, target.func_70660_b(Potion.field_76437_t).func_76459_b());
		assertEquals(160, target.field_70151_c);
		assertEquals(22, hurt(target = new EntityPlayer(), new LOTREntityUtumnoOrcChieftain(), 10, "spear").ammount, 0);
		// Ids 40 and 49 are slots that Example.load created.
		assertTrue(hasPotion(40).test(target) && hasPotion(49).test(target));
		// On the client a hit is left as it is.
		target = new EntityPlayer();
		// This flag marks the target's world as a client world.
		target.field_70170_p.field_72995_K = true;
		assertEquals(10, hurt(target, new LOTREntityUtumnoOrc(), 10, "spear").ammount, 0);
	}

	@Test
	public void chanceEffectsShowWithin200Hits() {
		// 100 ticks of fire is 5 s.
		assertShowsWithin200Hits(new LOTREntityUtumnoOrc(), "arrow", target -> target.field_70151_c == 100);
		assertShowsWithin200Hits(new LOTREntityTormentedElf(), "arrow", hasPotion(36));
		assertShowsWithin200Hits(new LOTREntityUtumnoObsidianWarg(), "melee", hasPotion(41));
		assertShowsWithin200Hits(new LOTREntityUtumnoTroll(), "melee", hasPotion(2));
	}

	private static void assertHealthOnJoin(float expected, EntityLivingBase entity) {
		MinecraftForge.EVENT_BUS.post(new EntityJoinWorldEvent(entity));
		assertEquals(expected, entity.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111125_b(), 0);
		assertEquals(expected, entity.func_110143_aJ(), 0);
	}

	private static void assertShowsWithin200Hits(EntityLivingBase attacker, String how, Predicate<EntityLivingBase> shows) {
		EntityPlayer target = new EntityPlayer();
		// Each hit lands on a new player, so a passing check comes from a single hit. The loop
		// stops at the first hit that shows the effect.
		for (int i = 0; i < 200 && !shows.test(target); i++) hurt(target = new EntityPlayer(), attacker, 10, how);
		assertTrue(shows.test(target));
	}

	private static Predicate<EntityLivingBase> hasPotion(int id) {
		// Ids 36, 40, 41 and 49 have a Potion only because Example.load created them.
		return target -> target.func_70644_a(Potion.field_76425_a[id]);
	}
}
