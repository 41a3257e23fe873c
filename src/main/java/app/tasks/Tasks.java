/*
 * Holds two shared static executors, each created once when the class loads.
 */
package app.tasks;

import app.ads.o00;

import i5.r_2;

import java.util.concurrent.Executor;

public final class Tasks {
    public static final Executor uiExecutor = new r_2(1);
    public static final Executor backgroundExecutor = new o00(1);
}
