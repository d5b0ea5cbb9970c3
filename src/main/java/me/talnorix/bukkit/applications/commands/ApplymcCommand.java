/*
 * Handles the applymc command. With no arguments it prints a help listing built from
 * CommandManager's registered commands. With one argument it reloads the config, opens a chest of
 * pending application books, switches the application.enabled config key, or accepts or denies the
 * application whose book the sender holds. With two arguments it gives the sender the book for a
 * named player. Each subcommand checks a permission string that PermissionUtil reads from config,
 * and completeness of an application is judged against QuestionUtil's question list.
 */
package me.talnorix.bukkit.applications.commands;

import me.talnorix.bukkit.applications.Main;
import me.talnorix.bukkit.applications.commands.command.CommandManager;
import me.talnorix.bukkit.applications.util.MessageUtil;
import me.talnorix.bukkit.applications.util.PermissionUtil;
import me.talnorix.bukkit.applications.util.QuestionUtil;
import me.talnorix.bukkit.applications.util.application.Application;
import me.talnorix.bukkit.applications.util.application.ApplicationManager;
import me.talnorix.bukkit.applications.util.application.events.ApplicationAcceptEvent;
import me.talnorix.bukkit.applications.util.application.events.ApplicationDenyEvent;
import me.talnorix.bukkit.applications.util.book.BookUtil;
import me.talnorix.bukkit.applications.util.category.CategoryManager;
import me.talnorix.bukkit.applications.util.common.ItemStackBuilder;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class ApplymcCommand implements CommandExecutor {


    @Override
    public boolean onCommand(final CommandSender s, Command cmd, String label, String[] args) {
        // Returning false here and in the failure branches below makes Bukkit show the command's
        // usage text from plugin.yml after the plugin's own message.
        if (!cmd.getName().equalsIgnoreCase("applymc")) return false;


        if (args.length == 0){
            s.sendMessage("§6" + MessageUtil.getDivider());
            s.sendMessage("                            §9ApplyMc §7created by §bQuillmoor");
            s.sendMessage("");
            s.sendMessage(" §b/apply §7Create an application");
            // This Command is the plugin's own type, not the imported org.bukkit one, so it is
            // written with its full name; each registered subcommand adds one help line.
            for (me.talnorix.bukkit.applications.commands.command.Command cmds : CommandManager.getCommands()){
                s.sendMessage(" §b/applymc " + cmds.getLabel() + " §7" + cmds.getDescription());
            }
            s.sendMessage("§6" + MessageUtil.getDivider());
        } else if (args.length == 1){
            String arg = args[0];

            // The one-argument checks are separate ifs, but each compares against a different
            // literal, so at most one runs; an unknown word matches none and reaches the final
            // return true with no message.
            if (arg.equalsIgnoreCase("reload")){
                if (!s.hasPermission(PermissionUtil.getReload())){
                    s.sendMessage(MessageUtil.getPermissionsMessage());
                    return false;
                }

                /* perform the reload! */
                s.sendMessage("§6" + MessageUtil.getDivider());
                s.sendMessage(" §3[ApplyMc] §bApplyMc plugin reload in progress...");
                // The plugin registered under the name "ApplyMc" reloads only its config here;
                // QuestionUtil's cached question list keeps its contents until loadQuestions runs
                // again.
                Main.getInstance().getServer().getPluginManager().getPlugin("ApplyMc").reloadConfig();
                // The reload above finishes synchronously, so the 10-tick delay (about half a
                // second at 20 ticks per second) only postpones the completion message, which runs
                // on the main thread.
                Bukkit.getScheduler().scheduleSyncDelayedTask(Main.getInstance(), new Runnable() {
                    @Override
                    public void run() {
                        s.sendMessage(" §2[ApplyMc] §aFile configuration reload completed!");
                        s.sendMessage("§6" + MessageUtil.getDivider());
                    }
                }, 10L);
            }

            if (arg.equalsIgnoreCase("view")){
                if (!s.hasPermission(PermissionUtil.getCheck())){
                    s.sendMessage(MessageUtil.getPermissionsMessage());
                    return false;
                }

                if (!(s instanceof Player)) {
                    s.sendMessage("§cOnly players may do this.");
                    return false;
                }

                // 54 slots make six rows. The title counts every stored application, including
                // unfinished and reviewed ones, so it can be larger than the number of books
                // shown.
                Inventory inv = Bukkit.createInventory(null, 54, "ApplyMc Applications (" + ApplicationManager.getApplications().size() + ")");

                for (Application a : ApplicationManager.getApplications()){
                    // A book is listed only when the applicant has stopped applying and has at
                    // least as many answers as there are configured questions; with 5 questions
                    // and 4 answers the application is skipped.
                    if (!a.isApplying() && a.getAnswers().size() >= QuestionUtil.getQuestions().size()) {
                        /* reviewed applications are skipped */
                        if (a.wasReviewed())
                            continue;

                        inv.addItem(BookUtil.write(a.getPlayer()));
                    }
                }

                // The help sign is added after the books, so it lands in the first free slot after
                // them; if the books already fill all 54 slots, addItem has nowhere to place it.
                inv.addItem(new ItemStackBuilder(Material.SIGN).withName("§aApplyMc Help").withLore("§7Help Topic: §bHow to Review", "",
                        "§7Move the application book into your", "§7inventory. After reviewing the application",
                        "§7type §a/applymc accept §7or §c/applymc deny", "§7with the book in hand to submit response.", "§cComing soon!", "").build());

                ((Player)s).openInventory(inv);
            }

            if (arg.equalsIgnoreCase("close")){
                if (!s.hasPermission(PermissionUtil.getClose())){
                    s.sendMessage(MessageUtil.getPermissionsMessage());
                    return false;
                }

                // Closing and the open branch below mirror each other by writing opposite values
                // to the application.enabled key, and each reports when no change is needed.
                if (Main.applicationsOpen()){
                    Main.getInstance().getConfig().set("application.enabled", false);
                    s.sendMessage("§bApplications have been closed.\n §9/applymc open §bto open them again.");
                } else {
                    s.sendMessage("§cApplications are already closed.");
                }
            }

            if (arg.equalsIgnoreCase("open")){
                if (!s.hasPermission(PermissionUtil.getOpen())){
                    s.sendMessage(MessageUtil.getPermissionsMessage());
                    return false;
                }

                if (!Main.applicationsOpen()){
                    Main.getInstance().getConfig().set("application.enabled", true);
                    s.sendMessage("§bApplications have been opened.\n §9/applymc close §bto close them.");
                } else {
                    s.sendMessage("§cApplications are already open.");
                }
            }

            if (arg.equalsIgnoreCase("accept")){
                if (!s.hasPermission(PermissionUtil.getCheck())){
                    s.sendMessage(MessageUtil.getPermissionsMessage());
                    return false;
                }

                if (!(s instanceof Player)) {
                    s.sendMessage("§cOnly players may do this.");
                    return false;
                }
                Player p = (Player)s;

                /* check if they are holding a book */
                if (!p.getItemInHand().getType().equals(Material.WRITTEN_BOOK)) {
                    p.sendMessage("§cHold an application book in your hand while you do this");
                    return false;
                }

                /* check if the book is a player application and not some rando book */
                ItemStack item = p.getItemInHand();
                // Any written book whose display name contains the word "Application" passes this
                // check.
                if (!item.getItemMeta().hasDisplayName() || !item.getItemMeta().getDisplayName().contains("Application")){
                    p.sendMessage("§cHold an application book in your hand while you do this");
                    return false;
                }

                /* get the applicant */
                String name = item.getItemMeta().getDisplayName().replace("'s Application", "").replace("§b", "");

                // Bukkit.getPlayer only finds online players, and the application lookup below
                // takes a Player, so an offline applicant stops the process here.
                if (!Bukkit.getOfflinePlayer(name).isOnline()){
                    p.sendMessage(" §cThat player is not online. §cSomething could break!\n" +
                            " §cCancelling accept process. This may be changed later.");
                    return false;
                }

                /* we made it this far so we can get the applicant */
                Player ap = Bukkit.getPlayer(name);

                /* get the application and accept it */
                Application a = ApplicationManager.getApplication(ap);
                // The accept event is fired before anything changes, so a listener that cancels it
                // leaves the application unreviewed and no category commands run.
                ApplicationAcceptEvent event = new ApplicationAcceptEvent(a);
                Bukkit.getPluginManager().callEvent(event);
                if (event.isCancelled()) return false;
                // Marking the application reviewed removes it from the view listing; runCommands
                // receives true for an accept.
                a.review();
                CategoryManager.runCommands(a, true);

                p.sendMessage("§aYou have accepted §b" + ap.getName() + "§a's application");
            }

            // Deny follows the same steps as accept but fires ApplicationDenyEvent and passes
            // false to runCommands.
            if (arg.equalsIgnoreCase("deny")){
                if (!s.hasPermission(PermissionUtil.getCheck())){
                    s.sendMessage(MessageUtil.getPermissionsMessage());
                    return false;
                }

                if (!(s instanceof Player)) {
                    s.sendMessage("§cOnly players may do this.");
                    return false;
                }
                Player p = (Player)s;

                /* check if they are holding a book */
                if (!p.getItemInHand().getType().equals(Material.WRITTEN_BOOK)) {
                    p.sendMessage("§cHold an application book in your hand while you do this");
                    return false;
                }

                /* check if the book is a player application and not some rando book */
                ItemStack item = p.getItemInHand();
                if (!item.getItemMeta().hasDisplayName() || !item.getItemMeta().getDisplayName().contains("Application")){
                    p.sendMessage("§cHold an application book in your hand while you do this");
                    return false;
                }

                /* get the applicant */
                String name = item.getItemMeta().getDisplayName().replace("'s Application", "").replace("§b", "");

                if (!Bukkit.getOfflinePlayer(name).isOnline()){
                    p.sendMessage(" §cThat player is not online. §cSomething could break!\n" +
                            " §cCancelling deny process. This may be changed later.");
                    return false;
                }

                /* we made it this far so we can get the applicant */
                Player ap = Bukkit.getPlayer(name);

                /* get the application and deny it */
                Application a = ApplicationManager.getApplication(ap);
                ApplicationDenyEvent event = new ApplicationDenyEvent(a);
                Bukkit.getPluginManager().callEvent(event);
                if (event.isCancelled()) return false;
                a.review();
                CategoryManager.runCommands(a, false);

                p.sendMessage("§aYou have denied §b" + ap.getName() + "§a's application");
            }



        } else if (args.length == 2){
            // Only the view subcommand is handled in the two-argument form; any other first word
            // falls through to return true silently.
            String arg = args[0];
            String param = args[1];

            if (arg.equalsIgnoreCase("view")){
                if (!(s instanceof Player)) {
                    s.sendMessage("§cOnly players may do this.");
                    return false;
                }

                // Here the player check comes before the permission check, the reverse of the
                // one-argument branches.
                Player p = (Player)s;

                if (!p.hasPermission(PermissionUtil.getCheck())){
                    s.sendMessage(MessageUtil.getPermissionsMessage());
                    return false;
                }

                // The name is looked up as an offline player, so a name that never joined is
                // rejected before the application lookup.
                if (!Bukkit.getOfflinePlayer(param).hasPlayedBefore()){
                    s.sendMessage("§cThat player has never joined before.");
                    return false;
                }

                // The application is fetched by name separately for each of these three checks.
                if (ApplicationManager.getApplication(param) == null){
                    s.sendMessage("§cThat player's application could not be found.");
                    return false;
                }

                if (ApplicationManager.getApplication(param).isApplying()){
                    s.sendMessage("§cThat player is still applying Try again later.");
                    return false;
                }

                // This uses the same answer-count rule as the listing, so a finished application
                // with fewer answers than current questions is reported as not found.
                if (ApplicationManager.getApplication(param).getAnswers().size() < QuestionUtil.getQuestions().size()){
                    s.sendMessage("§cThat application could not be found.");
                    return false;
                }

                // Unlike the listing, this branch does not skip reviewed applications; the book
                // goes into the sender's own inventory.
                p.getInventory().addItem(BookUtil.write(param));
            }
        }


        // Reached for every successful branch, for unknown subcommands and for three or more
        // arguments, which print nothing.
        return true;
    }
}
