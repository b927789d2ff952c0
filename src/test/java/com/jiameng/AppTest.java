/*
 * Base of the Robolectric tests. Before each test it makes sure Backend runs and stores the demo
 * credentials, and it offers helpers to pump the main looper until a condition holds, to take the
 * next started activity, and to read view text.
 */
package com.jiameng;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.jiameng.lib.BaseApplication;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.concurrent.Callable;

import backend.Backend;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs each test against the stand-in backend, signed in as demo.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    @Before
    public void startBackendAndSignIn() throws Exception {
        // start does nothing while a server is up, so tests share one server and its data,
        // including stock lowered by exchanges.
        Backend.start();
        signIn("demo");
    }

    /**
     * Stores the account and a fixed password in the "user" preferences, where the app's requests
     * get their credentials; commit writes them before returning.
     */
    protected static void signIn(String account) {
        BaseApplication.appContext.getSharedPreferences("user", 0).edit()
                .putString("account", account).putString("password", "123456").commit();
    }

    /** Lets the main looper run until done holds, for at most ten seconds. */
    protected static void await(Callable<Boolean> done) throws Exception {
        // Each round sleeps 20 ms of real time so network threads can answer, then runs 20 ms of
        // the main looper so posted callbacks land; 500 rounds give about ten seconds.
        for (int i = 0; i < 500 && !done.call(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        // Checks one last time, so a timeout fails the test instead of returning quietly.
        assertTrue(done.call());
    }

    protected static Intent awaitStarted(Activity activity) throws Exception {
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        // Peeking leaves the intent in place; getting it removes it, so a second call would see
        // the start after this one.
        return shadowOf(activity).getNextStartedActivity();
    }

    protected static String text(Object view) {
        return ((TextView) view).getText().toString();
    }

    protected static String rowText(RecyclerView rows, int position, int id) {
        // The row must be laid out, or findViewHolderForAdapterPosition gives null; this is why
        // tests wait for the holder first.
        return text(rows.findViewHolderForAdapterPosition(position).itemView.findViewById(id));
    }
}
