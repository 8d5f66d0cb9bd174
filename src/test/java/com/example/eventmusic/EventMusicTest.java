/*
 * Drives the stub game loop end to end. startHost pipes System.in, captures System.out and runs
 * Main with players Alex and Steve on its own thread. type sends command lines, waits 300 ms and
 * returns what was printed in that time. music and lastSample read target/music.raw after a 500 ms
 * pause. Both tests share this one running Main and its players.
 */
package com.example.eventmusic;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.PipedInputStream;
import java.io.PipedOutputStream;
import java.io.PrintStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.locks.LockSupport;

import net.minecraft.client.main.Main;

import org.junit.BeforeClass;
import org.junit.Test;

public class EventMusicTest {

    private static final ByteArrayOutputStream OUTPUT = new ByteArrayOutputStream();
    private static final PipedOutputStream INPUT = new PipedOutputStream();

    @BeforeClass
    public static void startHost() throws Exception {
        System.setIn(new PipedInputStream(INPUT));
        System.setOut(new PrintStream(OUTPUT, true, UTF_8));
        new Thread(() -> Main.main(new String[] {"Alex", "Steve"})).start();
    }

    private static String type(String lines) throws Exception {
        // Cleared first so the returned text covers only the lines sent in this call.
        OUTPUT.reset();
        INPUT.write((lines + "\n").getBytes(UTF_8));
        INPUT.flush();
        Thread.sleep(300);
        return OUTPUT.toString(UTF_8);
    }

    private static byte[] music() throws Exception {
        Thread.sleep(500);
        return Files.readAllBytes(Path.of("target/music.raw"));
    }

    private static int lastSample() throws Exception {
        byte[] music = music();
        return music[music.length - 1];
    }

    @Test
    public void commandsReachTheirTargets() throws Exception {
        // Traces each line in turn. @a reaches both players, and stop with a name reaches one. An
        // unknown name prints the selector error that Main catches. stop alone targets Alex, the
        // first player. /src volume 1.5 matches no command in either dispatcher.
        assertEquals("Alex <- PlayMusicPacket[url=x, volume=0.5]\nSteve <- PlayMusicPacket[url=x, volume=0.5]\n"
                + "§aМузыка отправлена 2 игрокам\nSteve <- StopMusicPacket[]\n§aМузыка остановлена у 1 игроков\n"
                + "No player was found\nAlex <- StopMusicPacket[]\n§aМузыка остановлена\nSteve <- VolumePacket[volume=0.7]\n"
                + "Unknown or incomplete command: /src volume 1.5\n§aМузыка остановлена.\n",
            type("src @a x\nsrc stop Steve\nsrc stop Herobrine\nsrc stop\nsrc volume 0.7 Steve\n/src volume 1.5\n/src stop"));
    }

    @Test
    public void musicPlaysAtItsVolumeUntilStopOrLeave() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            exchange.sendResponseHeaders(200, 0);
            DataOutputStream body = new DataOutputStream(exchange.getResponseBody());
            // Serves a six-int header, then 6,000,000 bytes of 100. It parks 10 ms every 4000
            // bytes, which adds 1500 × 10 ms = about 15 s, so the stream outlasts the checks.
            for (int value : new int[] {0x2e736e64, 24, -1, 2, 44100, 1}) {
                body.writeInt(value);
            }
            for (int i = 0; i < 6_000_000; i++) {
                body.write(100);
                LockSupport.parkNanos(i % 4000 == 0 ? 10_000_000 : 0);
            }
        });
        server.start();
        // Quoted so the dispatcher stub keeps the URL as one word; the stub strips the quotes.
        String url = " \"http://127.0.0.1:" + server.getAddress().getPort() + "/\"";
        type("src" + url);
        // The last byte should be the served value 100 scaled by the volume: 100 × 0.5 = 50,
        // within 1.
        assertEquals(50, lastSample(), 1);
        type("src volume 0.2");
        assertEquals(20, lastSample(), 1);
        type("src stop");
        // Two reads 500 ms apart give the same length only if nothing was written between them,
        // which shows that playback has stopped.
        assertEquals(music().length, music().length);
        // Only the volume feedback is expected, and the new track plays at the 0.53 set before it.
        assertEquals("§aГромкость установлена на 53%\n", type("/src volume 0.53\n/src" + url));
        assertEquals(53, lastSample(), 1);
        // leave clears the client's world field, and the unchanged file length then shows that
        // playback ended.
        type("leave");
        assertEquals(music().length, music().length);
        server.stop(0);
    }
}
