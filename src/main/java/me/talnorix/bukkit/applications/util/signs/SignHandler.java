/*
 * Turns player-written signs into application signs and starts an application when one is
 * right-clicked. onSignChange rewrites a sign whose first line is "[applymc]" into a fixed
 * four-line layout. Its coloured first line is exactly the marker that onPlayerInteract looks for.
 * A right-click must then pass the use permission, the open state reported by Main and a check of
 * the player's stored answers before ApplicationManager.start is called.
 */
package me.talnorix.bukkit.applications.util.signs;

import me.talnorix.bukkit.applications.Main;
import me.talnorix.bukkit.applications.util.MessageUtil;
import me.talnorix.bukkit.applications.util.PermissionUtil;
import me.talnorix.bukkit.applications.util.application.ApplicationManager;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.Sign;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.player.PlayerInteractEvent;

public class SignHandler implements Listener {

    @EventHandler
    public void onSignChange(SignChangeEvent e) {

        if (!e.getPlayer().hasPermission(PermissionUtil.getSignCreate())) {
            return;
        }

        // The match ignores case, so "[ApplyMC]" also works; signs placed by players without the
        // create permission keep the text as typed.
        if (!e.getLine(0).equalsIgnoreCase("[applymc]")) {
            return;
        }

        // This first line must stay identical to the text checked in onPlayerInteract, or newly
        // made signs will not respond to clicks.
        e.setLine(0, "§9[ApplyMc]");
        e.setLine(1, "§8Click to Apply");
        e.setLine(2, "");
        e.setLine(3, "§cThank you!");

        e.getPlayer().sendMessage("§2[ApplyMc] §aCreated ApplyMc application sign");

    }

    @EventHandler
    public void onPlayerInteract(PlayerInteractEvent e) {

        if (e.getAction() == Action.RIGHT_CLICK_BLOCK) {

            Block b = e.getClickedBlock();

            // Only the standing and wall sign materials pass, so the cast to Sign below is made
            // only on sign blocks.
            if (!(b.getType() == Material.SIGN_POST || b.getType() == Material.WALL_SIGN)) {

                // Clicks on anything other than a sign are ignored
                return;

            } else {

                Sign s = (Sign) b.getState();

                Player p = e.getPlayer();

                // Clicks by players lacking the use permission, or on signs with any other first
                // line, do nothing and send no message.
                if (s.getLine(0).equalsIgnoreCase("§9[ApplyMc]") &&
                        p.hasPermission(PermissionUtil.getSignUse())) {

                    if (Main.applicationsOpen()) {

                        // An application with no answers counts as not yet submitted; any stored
                        // answer means the player is told they already applied.
                        if (ApplicationManager.getApplication(e.getPlayer()).getAnswers().size() == 0) {

                            ApplicationManager.start(e.getPlayer());

                        } else {

                            e.getPlayer().sendMessage(MessageUtil.getAlreadyApplied());

                        }

                    } else {

                        e.getPlayer().sendMessage(MessageUtil.getClosedMessage());

                    }

                }

            }

        }

    }

}
