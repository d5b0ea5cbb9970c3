/*
 * Stand-in for a Minecraft server (not part of the plug-in): starts the plug-in of plugin.yml with
 * its data folder (default plugins/ApplyMc), plays the lines of standard input against it, and
 * disables it at end of input. The lines are listed in README.md.
 */
package server;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.block.Block;
import org.bukkit.block.Sign;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.BookMeta;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;

public class ConsoleServer {

	/** The last sign written. */
	private static Block sign;

	public static void main(String[] args) throws Exception {
		System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8"));
		JavaPlugin plugin = start(new File(args.length > 0 ? args[0] : "plugins/ApplyMc"));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line; (line = in.readLine()) != null; ) {
			run(line);
		}
		plugin.onDisable();
	}

	/** Starts a new server with the plug-in enabled. */
	public static JavaPlugin start(File dataFolder) throws ReflectiveOperationException {
		Bukkit.setServer(new Server());
		JavaPlugin plugin = JavaPlugin.load(dataFolder);
		plugin.onEnable();
		return plugin;
	}

	/** Plays one line, then the tasks it scheduled. */
	public static void run(String line) {
		String[] words = line.trim().split(" ");
		if (words[0].isEmpty() || words[0].startsWith("#")) return;
		if (words[0].equals("join")) {
			Player p = Bukkit.getServer().players.computeIfAbsent(words[1], Player::new);
			p.online = true;
			p.permissions.addAll(Arrays.asList(words).subList(2, words.length));
		} else if (words[0].equals("quit")) {
			Bukkit.getServer().players.get(words[1]).online = false;
		} else if (words[0].equals("console")) {
			Bukkit.dispatchCommand(Bukkit.getConsoleSender(), line.trim().substring(9));
		} else if (Bukkit.getPlayer(words[0]) == null) {
			print(words[0] + " is not online");
		} else {
			String[] parts = line.trim().split(" ", 3);
			act(Bukkit.getPlayer(words[0]), words[1], parts.length > 2 ? parts[2] : "");
		}
		Bukkit.getScheduler().runPending();
	}

	private static void act(Player p, String action, String arg) {
		// A player closes the inventory open to type in chat.
		if (action.startsWith("/") || action.equals("chat")) p.closeInventory();
		if (action.startsWith("/")) {
			Bukkit.dispatchCommand(p, (action + " " + arg).trim().substring(1));
		} else if (action.equals("chat")) {
			AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(p, arg);
			Bukkit.getPluginManager().callEvent(event);
			if (!event.isCancelled()) print("<" + p.getName() + "> " + arg);
		} else if (action.equals("sign")) {
			String[] lines = Arrays.copyOf((arg + "|||").split("\\|", -1), 4);
			Bukkit.getPluginManager().callEvent(new SignChangeEvent(p, lines));
			sign = new Block(Material.SIGN_POST, new Sign(lines));
			print("sign: " + String.join("|", lines));
		} else if (action.equals("rightclick") && sign != null) {
			Bukkit.getPluginManager().callEvent(new PlayerInteractEvent(p, Action.RIGHT_CLICK_BLOCK, sign));
		} else if (action.equals("click") && p.getOpenInventory() != null) {
			InventoryClickEvent event = new InventoryClickEvent(p, p.getOpenInventory(), Integer.parseInt(arg));
			Bukkit.getPluginManager().callEvent(event);
			if (!event.isCancelled()) take(p, event.getInventory(), event.getRawSlot());
		} else if (action.equals("take")) {
			take(p, p.getOpenInventory() != null ? p.getOpenInventory() : p.getInventory(), Integer.parseInt(arg));
		} else if (action.equals("read")) {
			ItemMeta meta = p.getItemInHand().getItemMeta();
			print(p.getName() + " holds " + p.getItemInHand().getType() + ": " + meta.getDisplayName());
			for (String lore : meta.getLore() == null ? Arrays.<String>asList() : meta.getLore()) print("  " + lore);
			if (meta instanceof BookMeta) {
				for (String page : ((BookMeta) meta).getPages()) print("page: " + page);
			}
		} else {
			print("cannot do: " + action + " " + arg);
		}
	}

	/** Moves the item of that slot into the player's hand. */
	private static void take(Player p, Inventory inventory, int slot) {
		ItemStack item = inventory.getItem(slot);
		inventory.setItem(slot, null);
		p.setItemInHand(item);
	}

	/** Prints a line as the console shows it, without colour codes. */
	public static void print(String text) {
		System.out.println(text.replaceAll("§.", ""));
	}
}
