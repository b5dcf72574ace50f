/*
 * Runs DownloadService under Robolectric against a file uploaded to BackendStandIn's server,
 * recording every state that AppDownloadReceiver broadcasts to a registered observer. setUp resets
 * the DatabaseHelper singleton and the service's static task list, fills a 48 KiB byte pattern,
 * uploads it and keeps the returned download URL. Each test starts a task through
 * DownloadServiceManager, then deliver passes the intent the manager started to onStartCommand,
 * because the service is never started by itself. Run.until then waits for a state before the file
 * and task are checked.
 */
package com.lib.http.download.service.service;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import backend.BackendStandIn;
import backend.Run;
import com.obvora.small.android.AppRun;

import com.lib.db.DatabaseHelper;
import com.lib.http.download.service.bean.DownloadFileInfoBean;
import com.lib.http.download.service.db.DBDownloadFileBean;
import com.lib.http.download.service.db.DBDownloadFileDao;
import com.lib.http.download.service.receiver.AppDownloadReceiver;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** DownloadService downloading from the stand-in, and resuming a task kept in its database from the saved part. */
@RunWith(RobolectricTestRunner.class)
public class DownloadServiceTest {

    /**
     * A copy-on-write list lets the observer append while Run.until and the asserts read it.
     */
    final List<Integer> states = new CopyOnWriteArrayList<>();
    final AppDownloadReceiver.AppDownloadObserver observer = bean -> states.add(bean.getState());
    /**
     * 48 * 1024 = 49152 bytes, more than the 20000-byte partial file written in the resume test.
     */
    final byte[] data = new byte[48 * 1024];
    Application app;
    String url;

    @Before
    public void setUp() throws Exception {
        // Clears the private static sHelper so the next DatabaseHelper use builds a new helper for
        // this test's application instead of reusing the last test's.
        Field helper = DatabaseHelper.class.getDeclaredField("sHelper");
        helper.setAccessible(true);
        helper.set(null, null);
        // mDownloadList is static, so without clearing it tasks from an earlier test would come
        // first in getDownloadList().
        DownloadService.mDownloadList.clear();
        app = RuntimeEnvironment.getApplication();
        for (int i = 0; i < data.length; i++) {
            // A repeatable pattern: for i = 7 it is 7 * 31 + 1 = 218, which wraps to -38 as a
            // byte.
            data[i] = (byte) (i * 31 + i / 7);
        }
        String base = AppRun.standIn();
        // The regex keeps only the value of the reply's "data" field, the URL to download; a reply
        // without that field would be used unchanged.
        url = BackendStandIn.send("PUT", base + "standin/file/pkg/game.apk", data).replaceAll(".*\"data\":\"([^\"]+)\".*", "$1");
        // Registration is static, so tearDown must remove the observer or it would keep recording
        // in later tests.
        AppDownloadReceiver.registerAppDownloadObserver(observer);
    }

    @After
    public void tearDown() {
        AppDownloadReceiver.unregisterAppDownloadObserver(observer);
    }

    /** Hands the intent that DownloadServiceManager sent to the service. */
    static void deliver(DownloadService service) {
        // getNextStartedService removes the intent from the queue, so each deliver consumes
        // exactly one startDownload.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(DownloadService.class.getName(), intent.getComponent().getClassName());
        service.onStartCommand(intent, 0, 1);
    }

    File target(DownloadFileInfoBean bean) {
        return new File(bean.getLocalFilePath(), bean.getLocalFileName());
    }

    @Test
    public void downloadsAFileFromTheStandIn() throws Exception {
        // create() runs before startDownload, so the service has loaded its saved tasks when the
        // first intent arrives.
        DownloadService service = Robolectric.buildService(DownloadService.class).create().get();
        DownloadFileInfoBean bean = new DownloadFileInfoBean(url);
        DownloadServiceManager.startDownload(app, bean);
        deliver(service);
        Run.until(() -> states.contains(DownloadFileInfoBean.DOWNLOAD_STATE_DOWNLOAD_COMPLETE));
        // The service hands on the task it mutates, so a quick download may be heard as complete only.
        assertTrue(states.lastIndexOf(DownloadFileInfoBean.DOWNLOAD_STATE_DOWNLOADING) < states.indexOf(DownloadFileInfoBean.DOWNLOAD_STATE_DOWNLOAD_COMPLETE));
        assertFalse(states.contains(DownloadFileInfoBean.DOWNLOAD_STATE_DOWNLOAD_FAIL));
        assertArrayEquals(data, Files.readAllBytes(target(bean).toPath()));
        // After one download the list holds only this task, at 100 percent.
        assertEquals(100, DownloadServiceManager.getDownloadList().get(0).getProgress());

        states.clear();
        // A second bean for the same, already finished URL is reported as complete at once, with
        // no downloading state in between.
        DownloadServiceManager.startDownload(app, new DownloadFileInfoBean(url));
        deliver(service);
        Run.until(() -> !states.isEmpty());
        assertEquals(Arrays.asList(DownloadFileInfoBean.DOWNLOAD_STATE_DOWNLOAD_COMPLETE), states);
    }

    @Test
    public void aTaskKeptInTheDatabaseResumesFromItsSavedPart() throws Exception {
        DownloadFileInfoBean saved = new DownloadFileInfoBean(url);
        new DBDownloadFileDao(app).addOrUpdate(new DBDownloadFileBean(saved));
        File part = new File(saved.getLocalFilePath(), saved.getLocalFileName() + "_temp");
        // Writes the first 20000 bytes as the partial file, named after the target with a "_temp"
        // suffix.
        Files.write(part.toPath(), Arrays.copyOf(data, 20000));

        // Creating the service reads the saved record back, so the task shows up paused before any
        // start.
        DownloadService service = Robolectric.buildService(DownloadService.class).create().get();
        List<DownloadFileInfoBean> tasks = DownloadServiceManager.getDownloadList();
        assertEquals(1, tasks.size());
        assertEquals(DownloadFileInfoBean.DOWNLOAD_STATE_DOWNLOAD_PAUSE, tasks.get(0).getState());

        DownloadServiceManager.startDownload(app, new DownloadFileInfoBean(url));
        deliver(service);
        Run.until(() -> states.contains(DownloadFileInfoBean.DOWNLOAD_STATE_DOWNLOAD_COMPLETE));
        assertArrayEquals(data, Files.readAllBytes(target(saved).toPath()));
        assertFalse(part.exists());
        // start stays at 20000, so only 49152 - 20000 = 29152 bytes were fetched, and the complete
        // file replaced the partial one.
        assertEquals(20000, DownloadServiceManager.getDownloadList().get(0).getStart());
    }

    @Test
    public void twoFilesOfTheSameNameAreKeptApart() throws Exception {
        // The first 1000 bytes, uploaded under pkg2 with the same file name game.apk as the first
        // upload.
        byte[] other = Arrays.copyOf(data, 1000);
        String url2 = BackendStandIn.send("PUT", AppRun.standIn() + "standin/file/pkg2/game.apk", other).replaceAll(".*\"data\":\"([^\"]+)\".*", "$1");
        List<String> done = new CopyOnWriteArrayList<>();
        // Keys completion by URL so the two same-named tasks can be told apart.
        AppDownloadReceiver.AppDownloadObserver byUrl = bean -> {
            if (bean.getState() == DownloadFileInfoBean.DOWNLOAD_STATE_DOWNLOAD_COMPLETE) done.add(bean.getUrl());
        };
        AppDownloadReceiver.registerAppDownloadObserver(byUrl);
        try {
            DownloadService service = Robolectric.buildService(DownloadService.class).create().get();
            DownloadServiceManager.startDownload(app, new DownloadFileInfoBean(url));
            deliver(service);
            Run.until(() -> done.contains(url));
            DownloadFileInfoBean second = new DownloadFileInfoBean(url2);
            DownloadServiceManager.startDownload(app, second);
            deliver(service);
            Run.until(() -> done.contains(url2));
            assertArrayEquals(other, Files.readAllBytes(target(second).toPath()));
            assertArrayEquals(data, Files.readAllBytes(target(new DownloadFileInfoBean(url)).toPath()));
        } finally {
            AppDownloadReceiver.unregisterAppDownloadObserver(byUrl);
        }
    }
}
