/*
 * Contract for backpack subcommands: name, description and syntax text, plus perform, run for a
 * player with the raw arguments.
 */
package net.veldetia.backpack.Command;

import org.bukkit.entity.Player;

public abstract class BackpackSubCommand {

    public abstract String getName();

    public abstract String getDescription();

    public abstract String getSyntax();

    public abstract void perform(Player player, String[] args);

}
