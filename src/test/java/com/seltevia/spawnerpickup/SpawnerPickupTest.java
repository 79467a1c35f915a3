/*
 * Checks the SpawnerPickup plug-in end to end through the stub Bukkit harness, asserting on the
 * exact text it prints. Before each test the plug-in is loaded afresh into a temporary plugins
 * folder, and two players join: ann with the give and admin permissions, and bob with none. Each
 * step is a console line fed to Bukkit.console, and its chat replies and inventory dumps are all
 * captured from standard output. run() clears that buffer first, so each assertion sees only its
 * own output.
 */
package com.seltevia.spawnerpickup;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.seltevia.spawnerpickup.utils.SetMeta;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.ItemStack;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class SpawnerPickupTest {

    /**
     * Expected inventory line for a freshly given relic, in the stub ItemStack form: material,
     * name, lore, enchantments.
     */
    private static final String RELIC = "BLAZE_ROD name=§6Spawner Relic lore=[§7Right-click a spawner.] enchantments={DURABILITY=1}\n";

    @Rule
    public TemporaryFolder plugins = new TemporaryFolder();
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();

    @Before
    public void enable() throws Exception {
        System.setOut(new PrintStream(out, true, UTF_8));
        Bukkit.load(plugins.getRoot());
        // The words after the name become ann's permission list, so bob, who joins next with none,
        // is refused wherever a permission is checked.
        Bukkit.console("join ann spawnerpickup.give spawnerpickup.admin");
        Bukkit.console("join bob");
    }

    private String run(String... lines) {
        out.reset();
        for (String line : lines) Bukkit.console(line);
        return out.toString(UTF_8);
    }

    /**
     * Must match the name in plugin.yml, because Bukkit.load builds the data folder from that
     * name.
     */
    private Path file(String name) {
        return plugins.getRoot().toPath().resolve("SpawnerPickup/" + name);
    }

    @Test
    public void enableWritesTheDataFiles() {
        assertEquals("[SpawnerPickup] Enabled Successfully!\n", out.toString(UTF_8));
        assertTrue(Files.exists(file("config.yml")) && Files.exists(file("messages.yml")));
    }

    @Test
    public void enableNotice() throws Exception {
        Files.writeString(file("config.yml"), "item:\n  enchantment: DURABILITY\n  enchlvl: 0\n");
        // The buffer is not reset, so the first enable's output is still in it and only contains
        // is checked.
        Bukkit.load(plugins.getRoot());
        assertTrue(out.toString(UTF_8).contains("NOTICE"));
    }

    @Test
    public void giveRelic() {
        assertEquals("[ann] §aRelic given.\n[ann] §aGave a relic to bob.\n[bob] §aYou got a relic.\n" + RELIC,
                run("ann /givespawnerrelic", "ann /givespawnerrelic bob", "bob inventory"));
    }

    @Test
    public void giveRelicRefusals() {
        // In order: carl never joined, two names get the usage line, and bob lacks the permission;
        // lines not led by a joined player run from the console with carl, no name and bob.
        assertEquals("[ann] §cInvalid arguments.\n[ann] Usage: /givespawnerrelic [player]\n[ann] §cInvalid arguments.\n[bob] §cNo permission.\n"
                + "[Spawner Relic] Invalid Player\n[Spawner Relic] Invalid arguments, should be one name.\n[Spawner Relic] relic given tobob.\n[bob] §aYou got a relic.\n",
                run("ann /givespawnerrelic carl", "ann /givespawnerrelic bob ann", "bob /givespawnerrelic", "givespawnerrelic carl", "givespawnerrelic", "givespawnerrelic bob"));
    }

    private static String enchanted(String ench, int level) {
        return SetMeta.setMeta(new ItemStack(Material.STICK), "", List.of(), ench, level).toString();
    }

    @Test
    public void setMetaEnchantment() {
        // "none" and level 0 each leave the enchantments empty, while the lower-case name still
        // ends up as SILK_TOUCH at level 2.
        assertTrue(enchanted("none", 1).endsWith("{}") && enchanted("DURABILITY", 0).endsWith("{}") && enchanted("silk_touch", 2).endsWith("{SILK_TOUCH=2}"));
    }

    @Test
    public void relicPicksUpASpawner() {
        // The relic is ann's first stack, so it is her main-hand item when she clicks the ZOMBIE
        // spawner.
        assertTrue(run("ann /givespawnerrelic", "ann click SPAWNER ZOMBIE", "ann inventory").endsWith(
                "The SPAWNER block broke.\n[ann] §aPicked up a ZOMBIE spawner.\nSPAWNER name=§eZOMBIE §5Spawner lore=null enchantments={} spawns=ZOMBIE\n"));
    }

    @Test
    public void relicNeedsARightClickOnASpawner() {
        Bukkit.getPlayerExact("bob").getInventory().addItem(new ItemStack(Material.STICK));
        run("ann /givespawnerrelic");
        var ann = Bukkit.getPlayerExact("ann");
        var spawner = new Block(Material.SPAWNER, null);
        // The next run() drops whatever these two events print, so they are judged only by the
        // relic still being ann's single item at the end.
        Bukkit.getPluginManager().callEvent(new PlayerInteractEvent(ann, Action.LEFT_CLICK_BLOCK, spawner, EquipmentSlot.HAND));
        Bukkit.getPluginManager().callEvent(new PlayerInteractEvent(ann, Action.RIGHT_CLICK_BLOCK, spawner, EquipmentSlot.OFF_HAND));
        // bob clicks with a stick in his main hand and ann clicks stone, so the only reply is
        // ann's Not a spawner line.
        assertEquals("[ann] §cNot a spawner.\n" + RELIC, run("bob click SPAWNER PIG", "ann click STONE", "ann inventory"));
    }

    @Test
    public void reloadRereadsBothFiles() throws Exception {
        for (Path path : List.of(file("config.yml"), file("messages.yml"))) {
            // Each file gets whichever replacement it contains, so the message and relic name
            // change only if the reload rereads both files.
            Files.writeString(path, Files.readString(path).replace("Reloaded.", "Read again.").replace("Spawner Relic", "Mob Relic"));
        }
        String said = run("ann /spawnerpickupreload", "ann /givespawnerrelic", "ann inventory");
        assertTrue(said.startsWith("[ann] §aRead again.\n") && said.contains("name=§6Mob Relic"));
        assertEquals("[bob] §cNo permission.\n[SpawnerPickup] Reloaded the config!\n", run("bob /spawnerpickupreload", "spawnerpickupreload"));
    }
}
