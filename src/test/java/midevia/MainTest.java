/*
 * Runs the plug-in compiled into target/classes inside the stub server, with scripted player
 * command lines on standard input. Standard output and the "Minecraft" logger are both captured
 * into one buffer. Each test then searches that transcript for the expected enable and disable log
 * lines, help text, broadcasts, replies to the sender and refusals.
 */
package midevia;

import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.logging.Logger;
import java.util.logging.SimpleFormatter;
import java.util.logging.StreamHandler;

import org.bukkit.Bukkit;
import org.junit.Test;

public class MainTest
{
    /**
     * Expected at the start of every plug-in reply checked below, but not at the start of the
     * yellow broadcast lines.
     */
    private static final String PREFIX = "§7[Midevia]§f ";

    // Alice is op, Bob is not.
    private static String run(String input) throws Exception
    {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        PrintStream console = System.out;
        // The plug-in's enable and disable lines go to the "Minecraft" logger rather than
        // System.out, so this handler writes them into the same buffer.
        StreamHandler log = new StreamHandler(out, new SimpleFormatter());
        Logger.getLogger("Minecraft").addHandler(log);
        System.setIn(new ByteArrayInputStream(input.getBytes()));
        System.setOut(new PrintStream(out, true, "UTF-8"));
        try {
            // The trailing asterisk makes the stub grant Alice every permission, while Bob holds
            // none.
            Bukkit.main(new String[] {"target/classes", "Alice*", "Bob"});
        } finally {
            System.setOut(console);
            // StreamHandler buffers its records, and closing it flushes them into out before the
            // buffer is read.
            log.close();
        }
        return out.toString("UTF-8");
    }

    private static void assertBroadcast(String command, String line, String kind) throws Exception
    {
        String output = run("Alice /" + command);
        // Players are stored in insertion order, so a broadcast reaches Alice, then Bob, and only
        // then does Alice get the confirmation; for example, "trolljoin Steve" must produce
        // Steve's join line twice and then PREFIX + "Join message send".
        assertTrue(output, output.contains("to Alice: §e" + line + "\nto Bob: §e" + line + "\nto Alice: " + PREFIX + kind + " message send"));
    }

    @Test
    public void enableAndDisableAreLogged() throws Exception
    {
        // With empty input no command runs, but the server still calls onEnable and then
        // onDisable.
        String output = run("");
        assertTrue(output, output.contains("(v1.0) Has been enabled!") && output.contains("(v1.0) Has been disabled!"));
    }

    @Test
    public void mideviaHelpNeedsNoPermission() throws Exception
    {
        String output = run("Bob /midevia");
        assertTrue(output, output.contains("to Bob: " + PREFIX + "Use /trollop") && output.contains("to Bob: " + PREFIX + "Use /trolljoin"));
    }

    @Test
    public void trolljoin() throws Exception
    {
        assertBroadcast("trolljoin Steve", "Steve joined the game.", "Join");
    }

    @Test
    public void trollleft() throws Exception
    {
        assertBroadcast("trollleft Steve", "Steve left the game.", "Left");
    }

    @Test
    public void trollop() throws Exception
    {
        assertBroadcast("trollop", "You are now op!", "OP");
    }

    @Test
    public void trolldeop() throws Exception
    {
        assertBroadcast("trolldeop", "You are no longer op!", "DEOP");
    }

    @Test
    public void missingNameOrPermissionBroadcastsNothing() throws Exception
    {
        String output = run("Alice /trolljoin\nAlice /trollleft\nBob /trolljoin Steve\nBob /trollleft Steve\nBob /trollop\nBob /trolldeop\n");
        // repeat(2) only matches if the two replies appear back to back, one for each command from
        // Alice that has no name.
        assertTrue(output, output.contains(("to Alice: " + PREFIX + "Enter a player name after the command!\n").repeat(2)));
        assertTrue(output, output.contains(("to Bob: " + PREFIX + "You dont have the permissions for this command! :(\n").repeat(4)));
        // The §e code appears only in broadcast lines, including the console copy, so its absence
        // shows that none of the six commands broadcast anything.
        assertTrue(output, !output.contains("§e"));
    }
}
