/*
 * Runs construct on a new thread and then schedules finished on the Swing event thread. Because of
 * the finally, finished is scheduled even when construct throws, and construct's return value is
 * discarded.
 */
package com.zalsavia.mediaroom.util.test;

import javax.swing.SwingUtilities;

/**
 * 后台任务：construct在工作线程中执行，完成后finished在事件线程中执行
 */
public abstract class SwingWorker {

    public abstract Object construct();

    public void finished() {
    }

    public void start() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    construct();
                } finally {
                    SwingUtilities.invokeLater(new Runnable() {
                        @Override
                        public void run() {
                            finished();
                        }
                    });
                }
            }
        }).start();
    }
}
