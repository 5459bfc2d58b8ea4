// Stand-in for the Minecraft server: loads the plug-in jar args[0], the update site answering args[1] (else
// its version), and plays each job once.
package standin;

import static org.bukkit.Material.*;

import java.io.File;

import org.bukkit.*;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.inventory.*;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.*;
import org.bukkit.inventory.meta.*;
import org.bukkit.plugin.java.JavaPlugin;

public class Start {
    static Player alex;

    /**
     * Unlike a running server, this plays one fixed script and fires each event straight to the
     * listeners. It then exits without disabling the plug-in.
     */
    public static void main(String[] args) throws Exception {
        UpdateSite site = new UpdateSite();
        System.setProperty("backpack.update-url", site.url());
        Bukkit.setServer(new Server(new File("target/server")));
        Player admin = Bukkit.getServer().join("Admin");
        alex = Bukkit.getServer().join("Alex");
        JavaPlugin plugin = Bukkit.getPluginManager().loadPlugin(new File(args[0]));
        site.versions.put("106389", args.length > 1 ? args[1] : plugin.getDescription().getVersion());
        Bukkit.getPluginManager().enablePlugin(plugin);
        Bukkit.getScheduler().awaitTasks();
        site.stop();
        for (String command : new String[] {"backpack", "backpack give Alex"}) {
            System.out.println("> Admin types /" + command);
            Bukkit.dispatchCommand(admin, command);
        }
        ItemStack backpack = alex.getInventory().getItemInMainHand();
        play("Alex uses it", new PlayerInteractEvent(alex));
        Inventory view = alex.getOpenInventory().getTopInventory();
        view.setItem(3, new ItemStack(DIAMOND));
        view.setItem(20, new ItemStack(STONE));
        alex.closeInventory();
        System.out.println("> Alex fills slots 3 and 20, closes it: " + ((BundleMeta) backpack.getItemMeta()).getItems());
        play("Alex uses it again", new PlayerInteractEvent(alex));
        play("Alex clicks it in there", new InventoryClickEvent(alex.getOpenInventory(), backpack, new ItemStack(AIR)));
        alex.closeInventory();
        play("Alex clicks a bundle with one", new InventoryClickEvent(alex.getOpenInventory(), new ItemStack(BUNDLE), new ItemStack(BUNDLE)));
        view = Bukkit.createInventory(alex, 3, "Anvil");
        view.setItem(0, backpack);
        PrepareAnvilEvent prepare = new PrepareAnvilEvent(alex.openInventory(view), backpack);
        play("Alex puts it in an anvil", prepare);
        System.out.println("> result: " + prepare.getResult());
    }

    static void play(String what, Event event) {
        Bukkit.getPluginManager().callEvent(event);
        System.out.println("> " + what + ": cancelled " + event.isCancelled() + ", open " + alex.getOpenInventory().getTitle());
    }
}
