/*
 * Runs the plug-in through the stub Server's console loop and compares what it prints. Each test
 * feeds script lines (joins, pings, player or console commands) to Server.run with the test class
 * loader, so plugin.yml and the main class come from the test classpath. Colour codes and tags are
 * then stripped before comparing.
 */
package dean79.BasicMaintenance;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.bukkit.Server;
import org.junit.Test;

public class BasicMaintenanceTest {
	// What the console lines print, without colours and tags.
	private String console(String... lines) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		Server.run(getClass().getClassLoader(), new ByteArrayInputStream(String.join("\n", lines).getBytes()), new PrintStream(out, true, "UTF-8"));
		// Removes each section sign with the character after it, the plug-in tag with an optional
		// space, and the broadcast tag, so "[broadcast] §cX" becomes "X".
		return out.toString("UTF-8").replaceAll("\u00a7.|\\[BasicMaintenance\\] ?|\\[broadcast\\] ", "");
	}

	@Test
	public void help() throws Exception {
		assertEquals(4, console("/BMhelp").split("\n").length);
	}

	@Test
	public void version() throws Exception {
		assertEquals("[to bob] Plugin BasicMaintenance v1.0 par devuser\n", console("join bob", "bob /bmversion"));
	}

	@Test
	public void opKicksNonOpsUntilMaintenanceEnds() throws Exception {
		assertEquals("Maintenance Active par : root\n[kick bob] Serveur en Maintenance\n[kick eve] Serveur en Maintenance\n"
				+ "Tous les no-op sont kick (2 joueurs)\nMaintenance Deactive par : root\n",
				console("join bob", "join root op", "join eve", "root /maintenance", "root /maintenance", "join bob"));
	}

	@Test
	public void refusedToNonOpsAndConsole() throws Exception {
		// The last join prints nothing, which shows the refused commands left maintenance off.
		assertEquals("[to bob]  Vous n'etes pas op !\nCommande uniquement utilisable par les joueurs.\n",
				console("join bob", "bob /maintenance", "/maintenance", "join eve"));
	}

	@Test
	public void joinDuringMaintenanceKicksNonOps() throws Exception {
		assertEquals("connection de : ann\nkick d'un no-op : bob\n[kick bob] Serveur en Maintenance\n",
				console("join root op", "root /maintenance", "join ann op", "join bob").split("\\)\n")[1]);
	}

	@Test
	public void pingShowsMaintenanceMotd() throws Exception {
		assertEquals("[motd] A Minecraft Server\n[motd] [BM] Serveur en maintenance\n[motd] A Minecraft Server\n",
				console("ping", "join root op", "root /maintenance", "ping", "root /maintenance", "ping").replaceAll("(?m)^[^\\[].*\n", ""));
	}
}
