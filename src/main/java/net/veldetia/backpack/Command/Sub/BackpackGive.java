/*
 * Builds a backpack and puts it in a named online player's inventory, reporting the result to the
 * sender. A backpack is a bundle tagged with a "backpack" string in its persistent data container,
 * with its name and lore taken from config. The anvil, open, close and own-inventory listeners
 * check that tag to tell backpacks from plain bundles.
 */
package net.veldetia.backpack.Command.Sub;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import net.veldetia.backpack.Backpack;
import net.veldetia.backpack.Command.BackpackSubCommand;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.NamespacedKey;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.persistence.PersistentDataType;

public class BackpackGive extends BackpackSubCommand {
    @Override
    public String getName() {
        return "give";
    }

    @Override
    public String getDescription() {
        return "gives backpack";
    }

    @Override
    public String getSyntax() {
        return "/backpack give target";
    }

    @Override
    public void perform(Player player, String[] args) {
        // Only exactly two arguments ("give" and a name) do anything; any other count returns
        // without a message.
        if (args.length == 2) {
            Player target = Bukkit.getPlayer(args[1]);
            if (target == null) {
                player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&cSeems like given name is unknown."));
                return;
            } else {
                ItemStack bundle = new ItemStack(Material.BUNDLE);
                ItemMeta bundleMeta = bundle.getItemMeta();
                List<String> coloredLore = new ArrayList<>();
                // Each lore line is a MessageFormat pattern with the target's name as {0}, so
                // "&7Owner: {0}" for Steve becomes a coloured "Owner: Steve". A single quote must
                // be doubled in config or it escapes text.
                List<String> lore = Backpack.getInstance().getConfig().getStringList("backpack.lore");
                for (int i = 0; i < lore.size(); i++) {
                    coloredLore.add(ChatColor.translateAlternateColorCodes('&',
                            MessageFormat.format(lore.get(i), target.getName())));

                }
                // Other listeners test only that this key exists; the "true" value is never read.
                bundleMeta.getPersistentDataContainer().set(new NamespacedKey(Backpack.getInstance(), "backpack"), PersistentDataType.STRING, "true");
                bundleMeta.setLore(coloredLore);
                // backpack.name must be set. BackpackOpen compares the display name with this same
                // translated string, so changing the config later stops existing backpacks from
                // opening.
                bundleMeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', Backpack.getInstance().getConfig().getString("backpack.name")));
                bundleMeta.setAttributeModifiers(bundleMeta.getAttributeModifiers());
                bundle.setItemMeta(bundleMeta);
                // addItem returns the stacks that did not fit; a non-empty map means the target
                // has no room and keeps nothing.
                if (!target.getInventory().addItem(bundle).isEmpty()) {
                    player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&c" + target.getName() + "'s inventory is full."));
                    return;
                }
                target.sendMessage(ChatColor.translateAlternateColorCodes('&', "&6You received a Backpack!"));
                player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&6You gave &f" + target.getName() + "&6 a Backpack."));
                return;
            }
        }
    }
}
