/*
 * Integration tests that load the plug-in on a console-driven server rooted in a fresh temporary
 * folder for each test. Each test plays scripted lines such as join with permissions, commands,
 * chat, signs, clicks, take and read. It captures System.out and asserts on substrings of the
 * printed transcript. start can rewrite the shipped config with regex pairs before the server
 * boots.
 */
package me.talnorix.bukkit.applications;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import me.talnorix.bukkit.applications.util.application.ApplicationManager;
import me.talnorix.bukkit.applications.util.application.events.ApplicationAcceptEvent;
import me.talnorix.bukkit.applications.util.book.BookUtil;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.inventory.ItemStack;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import server.ConsoleServer;

/**
 * Plays lines on the console server, with the plug-in as the server loads it.
 */
public class ApplyMcTest {

	/**
	 * A fresh empty root for each test, so config.yml is absent unless start writes one.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	private ByteArrayOutputStream out = new ByteArrayOutputStream();

	/** Starts the server; with edits, config.yml is the shipped one with each regex, value pair replaced. */
	private void start(String... edits) throws Exception {
		// With no edits nothing is written, so saveDefaultConfig in onEnable copies the shipped
		// file, which the first test checks exists.
		if (edits.length > 0) {
			String config = new String(Files.readAllBytes(Paths.get("src/main/resources/config.yml")), UTF_8);
			// Edits come in regex, replacement pairs applied in order, and replaceAll changes
			// every match. For example, "enabled: false" to "enabled: true" turns on every such
			// key.
			for (int i = 0; i < edits.length; i += 2) config = config.replaceAll(edits[i], edits[i + 1]);
			Files.write(config(), config.getBytes(UTF_8));
		}
		// ApplicationManager's static list outlives each test in the same JVM, so it is emptied
		// before each start.
		ApplicationManager.getApplications().clear();
		// Autoflush puts each printed line into out at once.
		System.setOut(new PrintStream(out, true, "UTF-8"));
		ConsoleServer.start(folder.getRoot());
	}

	private Path config() {
		return folder.getRoot().toPath().resolve("config.yml");
	}

	/** Plays the lines and returns what they printed. */
	private String run(String lines) throws Exception {
		// Emptied on each run, so the result holds only these lines' output.
		out.reset();
		for (String line : lines.split("\n")) ConsoleServer.run(line);
		return out.toString("UTF-8");
	}

	private static String applied(String name) {
		// A player with every permission applies and answers three times, which the tests expect
		// to submit the application.
		return "join " + name + " *\n" + name + " /apply\n" + name + " chat 17\n" + name + " chat b\n" + name + " chat c\n";
	}

	private static void has(String out, String... parts) {
		for (String part : parts) assertTrue(part + " in:\n" + out, out.contains(part));
	}

	/**
	 * Registered in acceptAndDeny to check that a cancelled accept leaves the application
	 * unreviewed.
	 */
	public static class Canceller implements Listener {
		@EventHandler
		public void onAccept(ApplicationAcceptEvent e) {
			e.setCancelled(true);
		}
	}

	@Test
	public void startsWithHelpOpenAndClose() throws Exception {
		start();
		String out = run("join Ann *\njoin Eve\nAnn /applymc\nEve /applymc close\nconsole /applymc close\nAnn /applymc close\n"
				+ "Ann /applymc open\nAnn /applymc open\nEve /applymc open");
		assertTrue(Files.exists(config()));
		has(out, "Ann>  /apply Create", "Ann>  /applymc reload Reload", "Ann>  /applymc deny Deny", "Eve> You do not have permission",
				"console> Applications have been closed", "Ann> Applications are already closed",
				"Ann> Applications have been opened", "Ann> Applications are already open");
		// Eve lacks the permission, so she gets no open or close reply.
		assertFalse(out.contains("Eve> Applications"));
	}

	@Test
	public void reloadUsesTheNewQuestions() throws Exception {
		start();
		// Edits the config written at start and then reloads, so the third question must show the
		// new text.
		Files.write(config(), new String(Files.readAllBytes(config()), UTF_8).replace("How many hours", "Which timezone").getBytes(UTF_8));
		has(run("join Ann *\nAnn /applymc reload\nAnn /apply\nAnn chat 1\nAnn chat 2"),
				"reload in progress...\nAnn>  [ApplyMc] File configuration reload completed!", "Ann> [3] Which timezone");
	}

	@Test
	public void signAndChatAnswers() throws Exception {
		start();
		String out = run("join Sue applymc.notifications\njoin Eve\njoin Bob applymc.sign.create applymc.sign.use\nEve sign [applymc]|||\n"
				+ "Bob sign [applymc]|||\nBob rightclick\nBob chat 17\nBob chat secret\nBob chat 10\nBob rightclick\n"
				+ "console /applymc close\njoin Cid applymc.sign.use\nCid rightclick");
		has(out, "sign: [applymc]|||", "sign: [ApplyMc]|Click to Apply||Thank you!", "Bob> [1] How old", "Bob> [3] How many",
				"Bob> [ApplyMc] Your application has been submitted", "Sue> [ApplyMc] Bob has submitted",
				"Bob> You have already applied", "Cid> Applications are closed");
		// "secret" never shows because answers are cancelled chat. "Cid> [1]" is absent because
		// closed applications ask nothing.
		assertFalse(out.contains("secret") || out.contains("Eve> [ApplyMc]") || out.contains("Cid> [1]"));
	}

	@Test
	public void applyCommand() throws Exception {
		start();
		has(run(applied("Cid") + "join Eve\nEve /apply\nCid /apply\nconsole /applymc close\njoin Dan applymc.apply\nDan /apply\nconsole /apply"),
				"Cid> [1] How old", "Cid> [ApplyMc] Your application has been submitted", "Eve> You do not have permission",
				"Cid> You have already applied", "Dan> Applications are closed", "console> Only players");
	}

	@Test
	public void viewApplications() throws Exception {
		start();
		// Cid has given one answer, so his application is still under way and the list shows only
		// Bob's book before the help sign.
		String out = run(applied("Bob") + "join Cid *\nCid /apply\nCid chat 1\njoin Sue applymc.check\njoin Eve\nSue /applymc view\nSue take 0\n"
				+ "Sue read\nSue /applymc view Cid\nSue /applymc view Nobody\nconsole /applymc view Bob\nEve /applymc view Bob");
		has(out, "Sue opened ApplyMc Applications (2)\n  0 WRITTEN_BOOK Bob's Application\n  1 SIGN ApplyMc Help\n",
				"Sue holds WRITTEN_BOOK: Bob's Application", "Application by: Bob", "page: [1] How old are you?\n\n17",
				"page: [3] How many", "Sue> That player is still applying", "Sue> That player has never joined",
				"console> Only players", "Eve> You do not have permission");
		has(run("Sue /applymc view Bob\nSue take 0\nSue read"), "Sue holds WRITTEN_BOOK: Bob's Application");
	}

	@Test
	public void acceptAndDeny() throws Exception {
		start();
		run(applied("Bob") + applied("Cid") + applied("Dan") + "join Sue *");
		has(run("Sue /applymc accept"), "Sue> Hold an application book");
		// A written book that is not an application book is refused like an empty hand.
		Bukkit.getPlayer("Sue").setItemInHand(new ItemStack(Material.WRITTEN_BOOK));
		has(run("Sue /applymc accept\nconsole /applymc deny"), "Sue> Hold an application book", "console> Only players");
		run("join Eve");
		Bukkit.getPlayer("Eve").setItemInHand(BookUtil.write("Bob"));
		String eve = run("Eve /applymc accept\nEve /applymc deny");
		has(eve, "Eve> You do not have permission");
		// A player without permission must neither accept nor mark Bob reviewed.
		assertFalse(eve.contains("Eve> You have") || ApplicationManager.getApplication("Bob").wasReviewed());
		// After Bob is accepted and Cid denied, the list holds only Dan, so reviewed applications
		// leave the view.
		has(run("Sue /applymc view Bob\nSue take 0\nSue /applymc accept\nSue /applymc view Cid\nSue take 0\nSue /applymc deny\nSue /applymc view"),
				"Sue> You have accepted Bob's application", "Sue> You have denied Cid's application",
				"ApplyMc Applications (3)\n  0 WRITTEN_BOOK Dan's Application\n  1 SIGN");
		Bukkit.getPluginManager().registerEvents(new Canceller(), Main.getInstance());
		has(run("Sue /applymc view Dan\nSue take 0\nquit Dan\nSue /applymc accept"), "Sue>  That player is not online");
		// With the Canceller registered, Dan is online again but the accept is cancelled, so no
		// "accepted" message appears.
		assertFalse(run("join Dan\nSue /applymc accept").contains("accepted"));
		assertFalse(ApplicationManager.getApplication("Dan").wasReviewed());
	}

	@Test
	public void categoryMenu() throws Exception {
		start("enabled: false", "enabled: true");
		String out = run("join Bob *\nBob /apply\nBob click 1\nBob chat a\nBob chat b\nBob chat c\njoin Cid *\nCid /apply\nCid click 0\n"
				+ "Cid chat a\nCid chat b\nCid chat c\njoin Sue *\nSue /apply\nSue click 2\nSue read\nSue take 1\nSue read\n"
				+ "Sue /applymc view Bob\nSue take 0\nSue /applymc accept\nSue /applymc view Cid\nSue take 0\nSue /applymc deny");
		// Bob's click on slot 1 puts him in builder and Cid's click on slot 0 puts him in
		// moderator. Accepting Bob runs builder's console command and denying Cid runs
		// moderator's, each with %player% replaced by the name.
		has(out, "Bob opened ApplyMc Categories (2)\n  0 DIAMOND_SWORD moderator Category\n  1 BRICK builder Category\n  2 SIGN ApplyMc Help\nBob> [1]",
				"Sue holds AIR", "Sue holds BRICK: builder Category\n  Category Entries: 1",
				"console ran: say Bob is now a builder", "console ran: say Cid was not made a moderator");
		// Slot 2 is past the two categories, so the click neither starts questions nor closes the
		// menu, and take 1 can still pick up the builder item.
		assertFalse(out.contains("Sue> [1]"));
		// With config.yml deleted, onDisable must write it again with the categories.
		Files.delete(config());
		Main.getInstance().onDisable();
		has(new String(Files.readAllBytes(config()), UTF_8), "- say %player% is now a builder");
	}

	@Test
	public void categoriesInChat() throws Exception {
		start("enabled: false", "enabled: true", "use-gui: true", "use-gui: false", "use-chat: false", "use-chat: true");
		// Dan's sign application lands in moderator, since Eve then sees one entry there. The sign
		// asks questions directly even in chat mode.
		has(run("join Bob *\nBob /apply\nBob /apply nope\nBob /apply builder\nBob chat a\nBob chat b\nBob chat c\n"
				+ "join Dan *\nDan sign [applymc]|||\nDan rightclick\njoin Eve *\nEve /apply"),
				"Bob>  builder Category Entries: 0", "Bob>  Type /apply <category>", "Bob> There is no category called nope",
				"Bob> [1] How old", "Dan> [1] How old", "Eve>  moderator Category Entries: 1", "Eve>  builder Category Entries: 1");
	}

	@Test
	public void noCategories() throws Exception {
		// (?s) lets .* cross line breaks, so everything from the first "category:" to the end of
		// the file becomes an empty map.
		start("enabled: false", "enabled: true", "(?s)category:.*", "category: {}");
		has(run("join Bob *\nBob /apply\nBob sign [applymc]|||\nBob rightclick"), "Bob> There are no categories defined", "Bob> [1] How old");
	}
}
