/*
 * Routes the backpack command to a handler chosen by its first argument, matched without regard to
 * case against handler names in the order they were added. A player whose input matches no handler
 * gets one colored syntax line per handler instead.
 */
package net.veldetia.backpack.Command;

import java.util.ArrayList;
import java.util.List;

import net.veldetia.backpack.Command.Sub.BackpackGive;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class BackpackCommand implements CommandExecutor {
    /**
     * Order here is both lookup and listing order, so with duplicate names the earlier handler
     * wins.
     */
    private final List<BackpackSubCommand> subCommands = new ArrayList<>();

    public BackpackCommand() {
        subCommands.add(new BackpackGive());
    }

    /**
     * Runs the subcommand that args[0] names for a player, or lists each subcommand's syntax.
     */
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (!(sender instanceof Player player)) return true;
        for (BackpackSubCommand subCommand : subCommands) {
            if (args.length > 0 && args[0].equalsIgnoreCase(subCommand.getName())) {
                // args is passed whole, so the handler still finds its own name at index 0.
                subCommand.perform(player, args);
                return true;
            }
        }
        for (BackpackSubCommand subCommand : subCommands) {
            player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&6" + subCommand.getSyntax() + " &f- " + subCommand.getDescription()));
        }
        // True even when nothing matched, so Bukkit never prints the usage text from plugin.yml.
        return true;
    }
}
