/*
 * Tests the TCP gate-open task against a controller played by a ServerSocket on loopback, bound to
 * a free port. A background thread accepts one connection, reads one ASCII line into the shared
 * AtomicReference and writes back the test's answer for that line. The task reports its result
 * through the callback passed as its first constructor argument, which adds it to a list. The test
 * polls that list while idling the Robolectric main looper. One test echoes the request's number
 * and expects Success; the other answers with a fixed number and expects Failed.
 */
package com.galvanix.openitemsdk.helpers.tcp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.UnaryOperator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OpenGateViaTCPTaskTest {

    /** Runs one gate-open against a local controller that answers each request with answer(request). */
    private int openGate(UnaryOperator<String> answer, AtomicReference<String> request) throws Exception {
        List<Integer> results = new ArrayList<>();
        // Port 0 makes the OS pick a free port. Try-with-resources closes the socket only after
        // the controller thread has been joined.
        try (ServerSocket controller = new ServerSocket(0)) {
            Thread thread = new Thread(() -> {
                try (Socket socket = controller.accept()) {
                    // readLine returns once a newline arrives or the stream ends, so the reply is
                    // written only after the task has sent a whole line.
                    request.set(new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.US_ASCII)).readLine());
                    OutputStream out = socket.getOutputStream();
                    out.write((answer.apply(request.get()) + "\n").getBytes(StandardCharsets.US_ASCII));
                    out.flush();
                } catch (Exception ignored) {
                }
            });
            thread.start();
            OpenGateViaTCPTask task = new OpenGateViaTCPTask(results::add, null, null);
            task.setIPAndBarcode("127.0.0.1:" + controller.getLocalPort(), "GATE-7", "pulse2", false);
            task.execute();
            // Polls for up to 250 × 20 ms = 5 s. Each idle runs the tasks queued on the main
            // looper, so a result delivered there can reach the list.
            for (int i = 0; i < 250 && results.isEmpty(); i++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
            }
            thread.join(5000);
        }
        // If no result arrived, the list is empty and get(0) throws IndexOutOfBoundsException,
        // which fails the test.
        return results.get(0);
    }

    @Test
    public void theGateOpensWhenTheControllerConfirmsTheRequest() throws Exception {
        AtomicReference<String> request = new AtomicReference<>();
        // For a request such as "OPEN 123 GATE-7 pulse2", split(" ")[1] is "123", so the
        // controller answers "OK 123".
        int result = openGate(line -> "OK " + line.split(" ")[1], request);

        assertEquals(OpenGateViaTCPTask.Success, result);
        // Passing the request as the assertion message shows the actual line when the pattern does
        // not match.
        assertTrue(request.get(), request.get().matches("OPEN \\d+ GATE-7 pulse2"));
    }

    @Test
    public void anAnswerForAnotherRequestIsAFailure() throws Exception {
        // The answer carries 0 instead of the request's own number.
        int result = openGate(line -> "OK 0", new AtomicReference<>());

        assertEquals(OpenGateViaTCPTask.Failed, result);
    }
}
