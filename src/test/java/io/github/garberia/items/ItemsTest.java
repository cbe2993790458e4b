/*
 * Tests the plug-in end to end by typing console lines into a StandInServer and checking the
 * printed text. Every test gets a new server and a new temporary plugins folder, so messages.yml
 * is saved again each time and no held item carries over from another test. The expected output
 * shows replies tagged [to CONSOLE] or [to Steve], and after player commands a description of the
 * held item in ItemStack.toString form. That form is how the tests read an item's state, such as
 * enchantments, flags, name and colours.
 */
package io.github.garberia.items;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;

import org.bukkit.plugin.java.StandInServer;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Runs the plug-in's commands as the stand-in server dispatches them, and reads the replies and the held item.
 */
public class ItemsTest {
    /**
     * A fresh folder for each test serves as the plugins root, so the plug-in's data folder lands
     * at Items/ under it.
     */
    @Rule
    public TemporaryFolder plugins = new TemporaryFolder();
    /**
     * One buffer gathers everything the server prints; run empties it first so each result holds
     * only its own lines.
     */
    private final ByteArrayOutputStream output = new ByteArrayOutputStream();
    private StandInServer server;

    @Before
    public void enable() throws Exception {
        // Autoflush and UTF-8 keep every § sign whole when the bytes are read back with the same
        // charset.
        server = new StandInServer(new PrintStream(output, true, "UTF-8"));
        server.load(getClass().getClassLoader(), plugins.getRoot());
    }

    /** Types console lines and returns what the server printed for them. */
    private String run(String... lines) throws Exception {
        // Without this reset, text from an earlier call could satisfy a later contains check.
        output.reset();
        for (String line : lines) {
            server.handle(line);
        }
        return output.toString("UTF-8");
    }

    private static void assertHas(String output, String... parts) {
        for (String part : parts) {
            assertTrue("expected <" + part + "> in:\n" + output, output.contains(part));
        }
    }

    @Test
    public void preChecksReplyInOrderAndNamesAreStripped() throws Exception {
        // A line without a slash is sent by the console, which fails the first check before any
        // argument is looked at.
        assertHas(run("setname x"), "[to CONSOLE] §cOnly a player can use this command.");
        // asPlayer prints outside run, so the buffer is cleared by hand and read directly.
        output.reset();
        server.asPlayer("setname x", false);
        // With false as its second argument, asPlayer gets the permission refusal, the second
        // check.
        assertHas(output.toString("UTF-8"), "§cYou do not have permission");
        // Too few arguments are reported while the hand is still empty, which shows the usage
        // check runs before the held-item check.
        assertHas(run("/addenchant damageall"), "§cUsage: /addenchant <enchantment> <level>");
        assertHas(run("/setname x"), "§cHold an item in your main hand first.", "Steve holds AIR");
        run("give DIAMOND_SWORD");
        // The Bukkit name and its stripped form both resolve, and the second call replaces level 1
        // with 2 instead of adding an entry.
        assertHas(run("/addenchant DAMAGE_ALL 1"), "enchantments={DAMAGE_ALL=1}");
        assertHas(run("/addenchant damageall 2"), "enchantments={DAMAGE_ALL=2}");
    }

    @Test
    public void itemsSendsMainMessageAndHelp() throws Exception {
        // onEnable copied the default messages.yml, since the new folder had none.
        assertTrue(new File(plugins.getRoot(), "Items/messages.yml").isFile());
        assertHas(run("/items"), "[to Steve] §6Items §7- edit", "[to Steve] §7/items help");
        assertHas(run("/items help"), "[to Steve] §7/addenchant <enchantment> <level>\n", "[to Steve] §7/setwrittenbook\n");
        // An unknown subcommand gets the main message, the same as no argument.
        assertHas(run("/items nonsense"), "[to Steve] §6Items §7- edit");
    }

    @Test
    public void itemsListsTheAcceptedNames() throws Exception {
        // Names appear stripped and in enum order, each in §c with a grey comma between them. The
        // last one, vanishingcurse, ends the line with no comma.
        assertHas(run("/items enchantments"), "§6Enchantments:", "§cprotectionenvironmental§7, §c", "§cvanishingcurse\n");
        assertHas(run("/items dyecolors"), "§6Dye colours:", "§clightblue§7, ");
        assertHas(run("/items fireworkeffecttypes"), "§6Firework effect types:", "§cballlarge§7, ");
        String banners = run("/items bannerpatterns");
        assertHas(banners, "§6Banner patterns:", "§csquarebottomleft§7, ");
        // Each list prints only its own heading.
        assertFalse(banners.contains("Firework"));
        assertHas(run("/items potioneffecttypes"), "§6Potion effect types:", "§cfastdigging§7, ");
        assertHas(run("/items itemflags"), "§6Item flags:", "§chideenchants§7, ");
        assertHas(run("/items colors"), "§6Colours:", "§caqua§7, ", "§cyellow\n");
    }

    @Test
    public void addBannerPattern() throws Exception {
        // The reply echoes the colour as typed, while the item keeps both patterns in the order
        // they were added.
        assertHas(run("give BANNER", "/addbannerpattern light_blue cross", "/addbannerpattern red border"),
                "§aAdded a light_blue cross pattern", "patterns=[LIGHT_BLUE CROSS, RED BORDER]");
    }

    @Test
    public void addEnchantToSwordAndBook() throws Exception {
        assertHas(run("give DIAMOND_SWORD", "/addenchant fire_aspect 7"),
                "§aAdded the enchantment fire_aspect", "DIAMOND_SWORD x1 durability=0 enchantments={FIRE_ASPECT=7}");
        // Enchanting a BOOK turns it into an ENCHANTED_BOOK. The level lands in the meta's stored
        // map, the stack's own map stays {}, and the name set before the change is carried over by
        // setType.
        assertHas(run("give BOOK", "/setname Tome", "/addenchant silktouch 3"),
                "ENCHANTED_BOOK x1 durability=0 enchantments={} name=Tome", "stored={SILK_TOUCH=3}");
    }

    @Test
    public void addFireworkEffect() throws Exception {
        // Colours are comma-separated and case is ignored. Red maps to Color.RED, shown as
        // #FF0000; white is the fade colour; the two trues add flicker and trail; balllarge gives
        // BALL_LARGE.
        assertHas(run("give FIREWORK", "/addfireworkeffect Red,blue white true true balllarge"), "§aAdded the effect",
                "effects=[BALL_LARGE colors=[#FF0000, #0000FF] fade=[#FFFFFF] flicker trail]");
    }

    @Test
    public void addAndClearItemFlags() throws Exception {
        // The flag name may be given without its hide prefix, so attributes gives HIDE_ATTRIBUTES.
        // Flags are kept in the order they were added.
        assertHas(run("give DIAMOND_SWORD", "/additemflag hide_enchants", "/additemflag attributes"),
                "§aAdded the item flag hide_enchants", "flags=[HIDE_ENCHANTS, HIDE_ATTRIBUTES]");
        assertHas(run("/clearitemflag"), "§aCleared every item flag", "flags=[]");
    }

    @Test
    public void addPotionEffect() throws Exception {
        // A duration of 15 becomes 300 ticks (15 × 20). aqua is Color.AQUA, #00FFFF, and it is set
        // on both the effect and the potion.
        assertHas(run("give SPLASH_POTION", "/addpotioneffect night_vision 15 2 true false aqua"),
                "§aAdded night_vision for 300 ticks, amplifier 2, ambient true, particles false, colour aqua.",
                "effects=[NIGHT_VISION duration=300 amplifier=2 ambient=true particles=false color=#00FFFF] color=#00FFFF");
        // With only a type, the defaults are 600 ticks, amplifier 1, no ambient, no particles and
        // yellow (#FFFF00).
        assertHas(run("/addpotioneffect nightvision"), "colour yellow.",
                "effects=[NIGHT_VISION duration=600 amplifier=1 ambient=false particles=false color=#FFFF00] color=#FFFF00");
    }

    @Test
    public void setAmountAndDurability() throws Exception {
        assertHas(run("give DIAMOND_SWORD", "/setamount 5", "/setdurability 12"),
                "§aYour hand now holds 5 items.", "§aSet your item's durability to 12.", "DIAMOND_SWORD x5 durability=12");
    }

    @Test
    public void setArmorColorByNameAndRgb() throws Exception {
        // Navy with a capital is accepted and echoed as typed; Color.NAVY prints as #000080.
        assertHas(run("give LEATHER_BOOTS", "/setarmorcolor Navy"), "§aDyed your armour Navy.", "color=#000080");
        // Three numbers are read as red, green and blue: 255, 128, 0 gives FF, 80, 00, so #FF8000.
        assertHas(run("/setarmorcolor 255 128 0"), "§aDyed your armour 255 128 0.", "color=#FF8000");
    }

    @Test
    public void setBookAuthorTitleAndWrittenBook() throws Exception {
        // &b and &l become §b and §l, and the reply adds §a after the value to bring back its
        // green.
        assertHas(run("give BOOK_AND_QUILL", "/setbookauthor &bJohn Smith", "/setbooktitle My &lBook"),
                "§aThe book's author is now §bJohn Smith§a.", "§aThe book's title is now My §lBook§a.");
        // BOOK_AND_QUILL and WRITTEN_BOOK share BookMeta, so setType keeps the meta and the title
        // and author survive.
        assertHas(run("/setwrittenbook"), "§aSwitched your book",
                "WRITTEN_BOOK x1 durability=0 enchantments={} name=null unbreakable=false flags=[] title=My §lBook author=§bJohn Smith");
        // A second call switches the book back, so the command toggles.
        assertHas(run("/setwrittenbook"), "BOOK_AND_QUILL x1 durability=0 enchantments={} name=null unbreakable=false flags=[] title=My");
    }

    @Test
    public void setNameAndClearIt() throws Exception {
        assertHas(run("give DIAMOND_SWORD", "/setname &cFire Sword"), "§aRenamed your item to §cFire Sword§a.", "name=§cFire Sword ");
        // With no argument the name is cleared.
        assertHas(run("/setname"), "§aCleared your item's name.", "name= ");
    }

    @Test
    public void setUnbreakable() throws Exception {
        assertHas(run("give DIAMOND_SWORD", "/setunbreakable yes"), "§aUnbreakable: true.", "unbreakable=true");
        // Words such as yes and off are accepted as well as true and false.
        assertHas(run("/setunbreakable off"), "§aUnbreakable: false.", "unbreakable=false");
    }

    @Test
    public void wrongItemIsRefused() throws Exception {
        String out = run("give DIAMOND_SWORD", "/addbannerpattern red cross", "/addfireworkeffect red",
                "/addpotioneffect speed", "/setarmorcolor red", "/setbookauthor x", "/setbooktitle x", "/setwrittenbook");
        assertHas(out, "§cHold a banner", "§cHold a firework", "§cHold a potion", "§cHold a piece of leather armour");
        // Three book commands give three refusals, which split into four parts.
        assertEquals(4, out.split("§cHold a book and quill or a written book").length);
        // No §a text means that no command reported success.
        assertFalse(out.contains("§a"));
    }

    @Test
    public void unknownNamesAreRefused() throws Exception {
        // sharpness is refused because the map holds the Bukkit name damageall, and a refused
        // command leaves the item as it was.
        assertHas(run("give DIAMOND_SWORD", "/addenchant sharpness 5", "/additemflag glow"),
                "§cThat is not an enchantment", "§cThat is not an item flag", "enchantments={} name=null unbreakable=false flags=[]");
        assertHas(run("give BANNER", "/addbannerpattern rose cross", "/addbannerpattern red plus"),
                "§cThat is not a dye colour", "§cThat is not a banner pattern", "patterns=[]");
        // One unknown colour in a list, or an unknown fade colour, refuses the whole effect.
        assertHas(run("give FIREWORK", "/addfireworkeffect red,rose", "/addfireworkeffect red rose",
                "/addfireworkeffect red white true true ball_large"),
                "§cThat is not a colour", "§cThat is not a firework effect type", "effects=[]");
        // haste is refused because the Bukkit name is fastdigging.
        assertHas(run("give POTION", "/addpotioneffect haste", "/addpotioneffect speed 1 1 true true rose"),
                "§cThat is not a potion effect type", "§cThat is not a colour", "effects=[] color=null");
        assertHas(run("give LEATHER_HELMET", "/setarmorcolor rose"), "§cThat is not a colour", "color=null");
    }

    @Test
    public void notANumberIsRefused() throws Exception {
        // high and 3.5 are not integers, and 40000 is above the short limit of 32767, so there are
        // three refusals and four split parts.
        String out = run("give DIAMOND_SWORD", "/addenchant damageall high", "/setamount 3.5", "/setdurability 40000");
        assertEquals(4, out.split("§cThat is not a valid number.").length);
        assertHas(out, "DIAMOND_SWORD x1 durability=0 enchantments={}");
        assertHas(run("give POTION", "/addpotioneffect speed 10 x"), "§cThat is not a valid number.", "effects=[]");
        assertHas(run("give LEATHER_BOOTS", "/setarmorcolor 1 x 3"), "§cThat is not a valid number.", "color=null");
        // 300 parses as a number but is outside the 0 to 255 channel range, so the reply is the
        // colour refusal, not the number one.
        assertHas(run("/setarmorcolor 300 0 0"), "§cThat is not a colour", "color=null");
    }
}
