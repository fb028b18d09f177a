package example;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.lang.reflect.Method;

import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import lotr.common.entity.npc.LOTREntityNPC;
import lotr.common.entity.projectile.LOTREntitySpear;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.projectile.EntityArrow;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.DamageSource;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

/** Does the host's part: loads the mod as FML does, config in the folder given, then runs the game's commands. */
public class Example {
	/** Mobs that the mod knows by name only. */
	public static class LOTREntityUtumnoOrcChieftain extends LOTREntityNPC {}
	public static class LOTREntityBalrog extends LOTREntityNPC {}
	public static class BarrowWight3 extends LOTREntityNPC {}
	public static class EntityZombie extends EntityLivingBase {}

	public static void main(String[] args) throws Exception {
		// Potions that other mods of a full game add; the mod reads slot 41 when its class loads.
		for (int id : new int[] { 36, 40, 41, 49 }) new Potion(id, true, 0) {};

		Class<?> modClass = Class.forName("ralmelix.RalmeLixExpansion");
		Object mod = modClass.newInstance();
		File configDir = new File(args[0]);
		configDir.mkdirs();
		for (Object event : new Object[] { new FMLPreInitializationEvent(configDir, modClass.getAnnotation(Mod.class).modid()), new FMLInitializationEvent() }) {
			for (Method method : modClass.getMethods()) {
				if (method.isAnnotationPresent(Mod.EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) method.invoke(mod, event);
			}
		}

		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null;) {
			try {
				run(line.trim().split("\\s+"));
			} catch (ArrayIndexOutOfBoundsException | NumberFormatException e) {
				System.out.println("missing or unreadable argument: " + line);
			} catch (IllegalArgumentException | ReflectiveOperationException e) {
				System.out.println(e.getMessage());
			}
		}
	}

	private static void run(String[] words) throws ReflectiveOperationException {
		switch (words[0]) {
		case "spawn":
			EntityLivingBase entity = spawn(words[1]);
			MinecraftForge.EVENT_BUS.post(new EntityJoinWorldEvent(entity));
			System.out.println(words[1] + " max health " + entity.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111125_b() + ", health " + entity.func_110143_aJ());
			break;
		case "hurt":
			EntityLivingBase target = spawn(words[1]);
			EntityLivingBase attacker = spawn(words[2]);
			float amount = Float.parseFloat(words[3]);
			Entity direct = attacker;
			if (words[4].equals("arrow")) {
				EntityArrow arrow = new EntityArrow();
				arrow.field_70250_c = attacker;
				direct = arrow;
			} else if (words[4].equals("spear")) {
				LOTREntitySpear spear = new LOTREntitySpear();
				spear.shootingEntity = attacker;
				direct = spear;
			} else if (!words[4].equals("melee")) {
				throw new IllegalArgumentException("unknown hit " + words[4] + ": melee, arrow or spear");
			}
			LivingHurtEvent event = new LivingHurtEvent(target, new DamageSource(direct, direct != attacker), amount);
			MinecraftForge.EVENT_BUS.post(event);
			String effects = "";
			for (Potion potion : Potion.field_76425_a) {
				PotionEffect effect = potion == null ? null : target.func_70660_b(potion);
				if (effect != null) effects += " " + effect.func_76456_a() + ":" + effect.func_76459_b() + ":" + effect.func_76458_c();
			}
			System.out.println("damage " + event.ammount + ", effects (id:duration:amplifier)" + effects + ", burning " + target.field_70151_c / 20 + " s");
			break;
		default:
			throw new IllegalArgumentException("unknown command " + words[0]);
		}
	}

	private static EntityLivingBase spawn(String name) throws ReflectiveOperationException {
		for (String prefix : new String[] { "lotr.common.entity.npc.", "net.minecraft.entity.player.", "example.Example$" }) {
			try {
				return (EntityLivingBase) Class.forName(prefix + name).newInstance();
			} catch (ClassNotFoundException e) {
				// Not in this package.
			}
		}
		throw new IllegalArgumentException("unknown entity " + name);
	}
}
