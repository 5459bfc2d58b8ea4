/*
 * Runs the Backpack plug-in end to end in one JVM. Each test installs a new Bukkit server over a
 * fresh temporary plug-ins folder and loads the compiled plug-in from target/classes. It then
 * dispatches commands or fires events and checks chat, the saved config.yml, item metadata and
 * cancellation. One loopback HTTP site, made once for the class, answers the update check through
 * the backpack.update-url property.
 */
package net.veldetia.backpack;

import static org.bukkit.Material.*;
import static org.junit.jupiter.api.Assertions.*;

import java.io.*;
import java.nio.file.Files;
import java.util.*;

import org.bukkit.*;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.inventory.*;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.*;
import org.bukkit.inventory.meta.*;
import org.bukkit.persistence.PersistentDataType;
import org.junit.jupiter.api.*;
import org.junit.jupiter.api.io.TempDir;
import org.yaml.snakeyaml.Yaml;

import standin.UpdateSite;

class BackpackTest {
    /**
     * Static and shared by all tests, so a version put here stays for tests that run later.
     */
    static UpdateSite site;
    /**
     * A new empty folder per test, so config.yml is absent until a test or the plug-in writes it.
     */
    @TempDir
    File plugins;
    Player admin;
    Player alex;

    @BeforeAll
    static void startSite() throws IOException {
        site = new UpdateSite();
    }

    /** Returns the console's messages once the plug-in is enabled and its update check is done. */
    List<String> start(String updateUrl) throws Exception {
        // The checker reads this property each time it builds its URL, so it is set before
        // enabling.
        System.setProperty("backpack.update-url", updateUrl);
        Bukkit.setServer(new Server(plugins));
        admin = Bukkit.getServer().join("Admin");
        alex = Bukkit.getServer().join("Alex");
        Bukkit.getPluginManager().enablePlugin(Bukkit.getPluginManager().loadPlugin(new File("target/classes")));
        // Joins the update-check thread, so its line is already in the console list and index 1 is
        // stable.
        Bukkit.getScheduler().awaitTasks();
        return Bukkit.getServer().getConsoleSender().messages;
    }

    ItemStack giveAlex() throws Exception {
        start(site.url());
        type("backpack give Alex");
        return alex.getInventory().getItemInMainHand();
    }

    void type(String command) {
        Bukkit.dispatchCommand(admin, command);
    }

    static boolean cancelled(Event event) {
        Bukkit.getPluginManager().callEvent(event);
        return event.isCancelled();
    }

    boolean use() {
        return cancelled(new PlayerInteractEvent(alex));
    }

    InventoryView view() {
        return alex.getOpenInventory();
    }

    @Test
    void enableWritesConfigAndAnnouncesItself() throws Exception {
        // Index 0 is the enable line; the update result, if any, follows at index 1.
        assertTrue(start(site.url()).get(0).startsWith("[Backpack] Enabled version "));
        Map<?, ?> backpack = Map.of("name", "&6Backpack", "lore", List.of("&7Owner: &f{0}"));
        assertEquals(Map.of("notify-update", true, "backpack", backpack), new Yaml().load(new FileReader(new File(plugins, "Backpack/config.yml"))));
    }

    @Test
    void updateNoticeComparesWithPluginYml() throws Exception {
        // A reply equal to the plugin.yml version, 1.0, gives one up-to-date line; 1.1 gives the
        // two-line notice.
        site.versions.put("106389", "1.0");
        assertEquals("[Backpack] You are using the latest version of: Backpack!", start(site.url()).get(1));
        site.versions.put("106389", "1.1");
        assertEquals(List.of("[Backpack] New update: 1.1.", "[Backpack] Current version: 1.0."), start(site.url()).subList(1, 3));
    }

    @Test
    void updateCheckIsSkippedWhenOffAndReportsAFailure() throws Exception {
        File config = new File(plugins, "Backpack/config.yml");
        config.getParentFile().mkdirs();
        Files.writeString(config.toPath(), "notify-update: false");
        // With checks off, nothing follows the enable line; loopback port 1 refuses connections,
        // so an enabled check adds a failure line.
        assertEquals(1, start("http://127.0.0.1:1/").size());
        Files.writeString(config.toPath(), "notify-update: true");
        assertTrue(start("http://127.0.0.1:1/").get(1).startsWith("[Backpack] Update check failed"));
    }

    @Test
    void giveHandsATaggedNamedBackpackAndTellsBoth() throws Exception {
        ItemMeta meta = giveAlex().getItemMeta();
        // The key's namespace is the plug-in name lowercased, here backpack.
        assertTrue(meta.getPersistentDataContainer().has(new NamespacedKey(Backpack.getInstance(), "backpack"), PersistentDataType.STRING));
        // & codes become section signs, so &6Backpack reads §6Backpack, and the {0} in the lore
        // becomes the target's name.
        assertEquals("\u00A76Backpack", meta.getDisplayName());
        assertEquals(List.of("\u00A77Owner: \u00A7fAlex"), meta.getLore());
        assertEquals(List.of("You received a Backpack!"), alex.messages);
        assertEquals(List.of("You gave Alex a Backpack."), admin.messages);
    }

    @Test
    void giveRefusesUnknownNamesOtherCountsAndTheConsole() throws Exception {
        start(site.url());
        // An unknown name, a missing name and a console sender are tried; only the first yields a
        // message, and nothing is given.
        type("backpack give Nobody");
        type("backpack give");
        Bukkit.dispatchCommand(Bukkit.getServer().getConsoleSender(), "backpack give Alex");
        assertEquals(List.of("Seems like given name is unknown."), admin.messages);
        assertEquals(AIR, alex.getInventory().getItemInMainHand().getType());
    }

    @Test
    void backpackAloneListsTheSubcommands() throws Exception {
        start(site.url());
        type("backpack");
        assertEquals(List.of("/backpack give target - gives backpack"), admin.messages);
    }

    @Test
    void useOpensOnlyABackpackWithTheConfiguredName() throws Exception {
        ItemStack backpack = giveAlex();
        // Using the backpack is cancelled and opens 27 slots titled with the configured name,
        // without its color code.
        assertTrue(use());
        assertEquals("Backpack", view().getTitle());
        assertEquals(27, view().getTopInventory().getSize());
        alex.closeInventory();
        ItemMeta meta = backpack.getItemMeta();
        meta.setDisplayName("Renamed");
        backpack.setItemMeta(meta);
        // Once renamed, the use is still cancelled but nothing opens; Crafting is the player's own
        // inventory view.
        assertTrue(use());
        assertEquals("Crafting", view().getTitle());
        alex.getInventory().setItem(0, new ItemStack(BUNDLE));
        assertFalse(use());
        assertEquals("Crafting", view().getTitle());
    }

    @Test
    void closeSavesTheSlotsInOrderWithoutGaps() throws Exception {
        ItemStack backpack = giveAlex();
        use();
        // Slots 3 and 20 come back as 0 and 1: closing saves the items in slot order and drops the
        // empty slots between them.
        view().getTopInventory().setItem(3, new ItemStack(DIAMOND));
        view().getTopInventory().setItem(20, new ItemStack(STONE));
        alex.closeInventory();
        use();
        Inventory view = view().getTopInventory();
        assertEquals(List.of(DIAMOND, STONE), List.of(view.getItem(0).getType(), view.getItem(1).getType()));
        view.setContents(new ItemStack[0]);
        alex.closeInventory();
        assertFalse(((BundleMeta) backpack.getItemMeta()).hasItems());
    }

    @Test
    void anvilGivesABackpackNoResult() throws Exception {
        Inventory anvil = Bukkit.createInventory(null, 3, "Repair & Name");
        anvil.setItem(0, giveAlex());
        // The event starts with the backpack as its result, which the plug-in clears.
        PrepareAnvilEvent prepare = new PrepareAnvilEvent(alex.openInventory(anvil), anvil.getItem(0));
        cancelled(prepare);
        assertNull(prepare.getResult());
        anvil.setItem(0, new ItemStack(BUNDLE));
        // Reset because the first call left the result null; the same event object is reused.
        prepare.setResult(anvil.getItem(0));
        cancelled(prepare);
        assertNotNull(prepare.getResult());
    }

    @Test
    void clickOnABackpackInTheBackpackViewIsCancelled() throws Exception {
        ItemStack backpack = giveAlex();
        use();
        // In the backpack view, clicking the backpack is cancelled and clicking a diamond is not.
        // A number-key press on hotbar slot 0, which holds the backpack, is cancelled even with no
        // clicked item.
        assertTrue(cancelled(new InventoryClickEvent(view(), backpack, new ItemStack(AIR))));
        assertFalse(cancelled(new InventoryClickEvent(view(), new ItemStack(DIAMOND), new ItemStack(AIR))));
        InventoryClickEvent numberKey = new InventoryClickEvent(view(), null, new ItemStack(AIR));
        numberKey.hotbarButton = 0;
        assertTrue(cancelled(numberKey));
    }

    @Test
    void clickWithABundleOnABundleIsCancelled() throws Exception {
        start(site.url());
        ItemStack bundle = new ItemStack(BUNDLE);
        // With nothing open, the view is the player's own, where a bundle dropped on a bundle is
        // cancelled; in a 9-slot menu it is not.
        assertTrue(cancelled(new InventoryClickEvent(view(), bundle, bundle)));
        assertFalse(cancelled(new InventoryClickEvent(view(), bundle, new ItemStack(DIAMOND))));
        alex.openInventory(Bukkit.createInventory(null, 9, "Menu"));
        assertFalse(cancelled(new InventoryClickEvent(view(), bundle, bundle)));
    }
}
