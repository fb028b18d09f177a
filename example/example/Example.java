/*
 * Runs the mod without a game. load creates the extra potion slots, then builds the mod and calls
 * preInit and init on it against a config folder. main then reads one command per stdin line.
 * spawn and hurt post events on the Forge bus and print what the entity and event hold afterwards,
 * while gui, set and close drive the config screen. gui fills the static screen and entries fields
 * that set and close read.
 */
package example;

import java.io.File;
import java.util.*;

import cpw.mods.fml.client.IModGuiFactory;
import cpw.mods.fml.client.config.*;
import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.event.*;
import lotr.common.entity.npc.*;
import lotr.common.entity.projectile.LOTREntitySpear;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.entity.*;
import net.minecraft.entity.projectile.EntityArrow;
import net.minecraft.potion.*;
import net.minecraft.util.DamageSource;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import ralmelix.RalmeLixExpansion;

/** Does the host's part: FML's in loading the mod, the game's in the commands read. */
public class Example {
	/** LOTR mobs that the mod knows by name only, and a plain mob. */
	public static class LOTREntityUtumnoOrcChieftain extends LOTREntityUtumnoOrc {}
	/**
	 * make reaches these through the example.Example$ prefix, so a command can name them as
	 * LOTREntityBalrog, BarrowWight3 or EntityZombie.
	 */
	public static class LOTREntityBalrog extends LOTREntityNPC {}
	public static class BarrowWight3 extends LOTREntityNPC {}
	public static class EntityZombie extends EntityLivingBase {}

	private static GuiConfig screen;
	/**
	 * Entries of the last screen opened, keyed by entry name, for set. A name found in both
	 * categories keeps the later entry, and close empties the map.
	 */
	private static final Map<String, IConfigElement> entries = new HashMap<>();

	/**
	 * Needs the config folder as args[0]. A missing word, a bad number or an unknown name in a
	 * line ends in an exception that is printed, and reading goes on.
	 */
	public static void main(String[] args) {
		load(new File(args[0]));
		for (Scanner in = new Scanner(System.in); in.hasNextLine();) {
			String line = in.nextLine();
			try {
				run(line.trim().split("\\s+"));
			} catch (RuntimeException | ReflectiveOperationException e) {
				System.out.println(line + ": " + e);
			}
		}
	}

	public static void load(File configDir) {
		// Potions that other mods add; the mod reads slot 41 when its class loads.
		for (int id : new int[] { 36, 40, 41, 49 }) new Potion(id) {};
		RalmeLixExpansion mod = new RalmeLixExpansion();
		// The folder must exist before preInit, whose event points the mod at MODID.cfg inside it.
		configDir.mkdirs();
		mod.preInit(new FMLPreInitializationEvent(configDir, RalmeLixExpansion.MODID));
		mod.init(new FMLInitializationEvent());
	}

	/** Deals a hit: melee, arrow or spear. */
	public static LivingHurtEvent hurt(EntityLivingBase target, EntityLivingBase attacker, float amount, String how) {
		EntityArrow arrow = new EntityArrow();
		LOTREntitySpear spear = new LOTREntitySpear();
		// Both projectiles record the attacker as shooter, so a listener can trace a ranged hit
		// back to who fired it.
		arrow.field_70250_c = spear.shootingEntity = attacker;
		// melee makes the attacker the direct entity, while arrow and spear make the projectile
		// it. Any other word fails with the message unknown hit.
		Entity direct = Objects.requireNonNull(how.equals("melee") ? attacker : how.equals("arrow") ? arrow : how.equals("spear") ? spear : null, "unknown hit");
		// The source counts as a projectile exactly when the direct entity differs from the
		// attacker, which means for arrow and spear.
		LivingHurtEvent event = new LivingHurtEvent(target, new DamageSource(direct, direct != attacker), amount);
		MinecraftForge.EVENT_BUS.post(event);
		return event;
	}

	/** Opens the config screen as FML does when the player presses "Config". */
	public static GuiConfig openConfigScreen() throws ReflectiveOperationException {
		// The factory class is named by the guiFactory element of the mod's @Mod and is built with
		// its no-argument constructor.
		IModGuiFactory factory = (IModGuiFactory) Class.forName(RalmeLixExpansion.class.getAnnotation(Mod.class).guiFactory()).newInstance();
		factory.initialize(new Minecraft());
		return (GuiConfig) factory.mainConfigGuiClass().getConstructor(GuiScreen.class).newInstance(new GuiScreen());
	}

	private static void run(String[] words) throws ReflectiveOperationException {
		switch (words[0]) {
		case "spawn":
			EntityLivingBase entity = make(words[1]);
			MinecraftForge.EVENT_BUS.post(new EntityJoinWorldEvent(entity));
			System.out.println(words[1] + " max health " + entity.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111125_b() + ", health " + entity.func_110143_aJ());
			break;
		case "hurt":
			EntityLivingBase target = make(words[1]);
			LivingHurtEvent event = hurt(target, make(words[2]), Float.parseFloat(words[3]), words[4]);
			String effects = "";
			for (Potion potion : Potion.field_76425_a) {
				PotionEffect effect = potion == null ? null : target.func_70660_b(potion);
				if (effect != null) effects += " " + effect.func_76456_a() + ":" + effect.func_76459_b() + ":" + effect.func_76458_c();
			}
			// field_70151_c counts ticks, and integer division by 20 gives whole seconds, so 160
			// ticks prints 8 s.
			System.out.println("damage " + event.ammount + ", effects (id:duration:amplifier)" + effects + ", burning " + target.field_70151_c / 20 + " s");
			break;
		case "gui":
			screen = openConfigScreen();
			System.out.println(screen.title);
			for (IConfigElement category : screen.configElements) {
				System.out.println(category.getName());
				for (IConfigElement entry : category.getChildElements()) {
					System.out.println("  " + entry.getName() + "=" + entry.get());
					entries.put(entry.getName(), entry);
				}
			}
			break;
		case "set":
			if (!entries.containsKey(words[1])) throw new IllegalArgumentException("no open screen with the entry " + words[1]);
			entries.get(words[1]).set(words[2]);
			break;
		case "close":
			// Leaving the screen lets it save changed values. Clearing entries then means a new
			// gui is needed before the next set.
			screen.func_146281_b();
			entries.clear();
			break;
		default:
			throw new IllegalArgumentException("unknown command " + words[0]);
		}
	}

	private static EntityLivingBase make(String name) throws ReflectiveOperationException {
		// Tries LOTR mobs first, then Minecraft's player package, then this class's nested mobs,
		// and builds the first class that exists with its no-argument constructor. For example,
		// EntityPlayer is found by the second prefix.
		for (String prefix : new String[] { "lotr.common.entity.npc.", "net.minecraft.entity.player.", "example.Example$" }) {
			try {
				return (EntityLivingBase) Class.forName(prefix + name).newInstance();
			} catch (ClassNotFoundException tryTheNextPackage) {
			}
		}
		throw new IllegalArgumentException("unknown entity " + name);
	}
}
