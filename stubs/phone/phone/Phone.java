// Stand-in for the phone, the host's part that Robolectric leaves out: it starts AndroidLauncher,
// hands libGDX a GL that draws nothing, renders paced frames, sends touches, runs the services the
// app starts, and tells what the phone showed or did: toasts, activities and services started,
// sounds started and stopped, and the app's files that changed.
package phone;

import static org.robolectric.Shadows.shadowOf;

import android.app.Service;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.Toast;

import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.graphics.GL20;
import com.lorvevel.memebuttons.prankmemesoundboard.AndroidLauncher;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.IntBuffer;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.microedition.khronos.opengles.GL10;

public class Phone {
    public static final int WIDTH = 1080;
    public static final int HEIGHT = 1920;
    private static final int FRAME_MILLIS = 16;

    /** Sounds started and stopped, as the two shadows below saw them. */
    private static final List<String> sounds = new ArrayList<>();
    private static final Map<Long, String> assetAtOffset = new HashMap<>();
    private static final Map<DataSource, String> assetOfSource = new HashMap<>();
    private static final Map<String, Integer> lengthMillis = new HashMap<>();
    private static float clearGrey;
    private static int glIds;
    /** GL20 and GL10 at once: ids from glGen and glCreate, success for compile and link, "" for strings. */
    private static final GL20 gl = (GL20) Proxy.newProxyInstance(Phone.class.getClassLoader(),
            new Class<?>[]{GL20.class, GL10.class}, (proxy, method, args) -> {
                String name = method.getName();
                Class<?> type = method.getReturnType();
                if (name.equals("glClearColor")) clearGrey = (Float) args[0];
                if (name.startsWith("glGen") || name.startsWith("glCreate")) {
                    // Ids only ever count up, on one counter for all kinds, and glDelete calls are
                    // ignored.
                    if (type == int.class) return ++glIds;
                    IntBuffer ids = (IntBuffer) args[1];
                    for (int i = 0; i < (Integer) args[0]; i++) ids.put(ids.position() + i, ++glIds);
                }
                if (name.equals("glGetShaderiv") || name.equals("glGetProgramiv")) {
                    int what = (Integer) args[1];
                    ((IntBuffer) args[2]).put(0, what == GL20.GL_COMPILE_STATUS || what == GL20.GL_LINK_STATUS ? 1 : 0);
                }
                if (type == String.class) return "";
                if (type == boolean.class) return false;
                // glGetError thus gives 0, GL_NO_ERROR, so no GL call ever reports an error.
                if (type == int.class) return 0;
                if (type == float.class) return 0f;
                return null;
            });

    public final AndroidLauncher launcher;
    private final ActivityController<AndroidLauncher> controller;
    private final AndroidGraphics graphics;
    private final List<String> events = new ArrayList<>();
    private ServiceController<? extends Service> service;
    private Map<String, String> files;
    private int toastsSeen;
    private long lastFrame;
    private long downTime;

    public Phone() {
        toastsSeen = shownToasts().size();
        controller = Robolectric.buildActivity(AndroidLauncher.class).setup();
        launcher = controller.get();
        indexSounds();
        files = files();
        graphics = (AndroidGraphics) launcher.getGraphics();
        graphics.setGL20(gl);
        graphics.onSurfaceChanged((GL10) gl, WIDTH, HEIGHT);
        frames(2);
    }

    /** The grey level the screen was last cleared with. */
    public static float backgroundGrey() {
        return clearGrey;
    }

    public void tap(int x, int y) {
        touch(MotionEvent.ACTION_DOWN, x, y);
        frames(3);
        touch(MotionEvent.ACTION_UP, x, y);
        frames(3);
    }

    public void drag(int x1, int y1, int x2, int y2) {
        touch(MotionEvent.ACTION_DOWN, x1, y1);
        frames(2);
        for (int i = 1; i <= 15; i++) {
            touch(MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * i / 15, y1 + (y2 - y1) * i / 15);
            frames(1);
        }
        touch(MotionEvent.ACTION_UP, x2, y2);
        frames(3);
    }

    public void waitSeconds(double seconds) {
        frames((int) Math.round(seconds * 1000 / FRAME_MILLIS));
    }

    /** Home pressed and the app opened again. libGDX's pause waits for a frame, which its GL thread renders. */
    public void background() {
        controller.pause().stop().restart().resume();
        frames(2);
    }

    /** The app backgrounded, then a new AndroidLauncher on the same app storage. */
    public Phone relaunch() {
        controller.pause().stop();
        // The old activity is paused and stopped but not destroyed, and everything static, the
        // app's and this class's, keeps its value, unlike a launch in a new process.
        Phone next = new Phone();
        next.files = files;
        next.events.addAll(events);
        return next;
    }

    /** What the phone showed or did since the last call. */
    public List<String> take() {
        List<String> taken = new ArrayList<>(events);
        events.clear();
        Map<String, String> now = files();
        now.forEach((name, content) -> {
            if (!content.equals(files.get(name))) taken.add("file changed: " + name + " (" + content.length() / 2 + " bytes)");
        });
        files = now;
        return taken;
    }

    /**
     * Nothing renders between calls: a frame is drawn only here, after sleeping until 16 ms of
     * wall time have passed since the last one and moving the main looper's clock on by 16 ms, so
     * both TimeUtils.millis and SystemClock advance about one frame each time.
     */
    public void frames(int count) {
        for (int i = 0; i < count; i++) {
            long sleep = lastFrame + FRAME_MILLIS - System.currentTimeMillis();
            try {
                if (sleep > 0) Thread.sleep(sleep);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            lastFrame = System.currentTimeMillis();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(FRAME_MILLIS));
            graphics.onDrawFrame((GL10) gl);
            observe();
        }
    }

    private void touch(int action, int x, int y) {
        long now = SystemClock.uptimeMillis();
        if (action == MotionEvent.ACTION_DOWN) downTime = now;
        MotionEvent event = MotionEvent.obtain(downTime, now, action, x, y, 0);
        graphics.getView().dispatchTouchEvent(event);
        event.recycle();
    }

    private void observe() {
        List<Toast> toasts = shownToasts();
        for (; toastsSeen < toasts.size(); toastsSeen++) {
            events.add("toast: " + ReflectionHelpers.getField(Shadow.extract(toasts.get(toastsSeen)), "text"));
        }
        Intent intent;
        while ((intent = shadowOf(launcher).getNextStartedActivity()) != null) {
            events.add("activity started: " + describe(intent));
        }
        while ((intent = shadowOf(launcher).getNextStoppedService()) != null) {
            if (service != null) service.destroy();
            service = null;
            events.add("service stopped: " + intent.getComponent().getShortClassName());
        }
        while ((intent = shadowOf(launcher).getNextStartedService()) != null) {
            // One service instance is kept, and every start intent reaches it with startId 1,
            // where a phone counts start ids up.
            if (service == null) service = Robolectric.buildService(serviceClass(intent), intent).create();
            service.startCommand(0, 1);
            events.add("service started: " + describe(intent));
        }
        events.addAll(sounds);
        sounds.clear();
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Service> serviceClass(Intent intent) {
        try {
            return (Class<? extends Service>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String describe(Intent intent) {
        StringBuilder text = new StringBuilder(intent.toString());
        Bundle extras = intent.getExtras();
        if (extras != null) {
            for (String key : extras.keySet()) {
                Object value = extras.get(key);
                text.append(" ").append(key).append("=").append(value instanceof Intent ? "[" + describe((Intent) value) + "]" : value);
            }
        }
        return text.toString();
    }

    private static List<Toast> shownToasts() {
        return shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
    }

    /** The app's files, internal and external, by name, each with its content in hex. */
    private Map<String, String> files() {
        Map<String, String> found = new TreeMap<>();
        for (File dir : new File[]{launcher.getFilesDir(), launcher.getExternalFilesDir(null)}) {
            File[] list = dir.listFiles();
            if (list == null) continue;
            for (File file : list) {
                try {
                    StringBuilder hex = new StringBuilder();
                    for (byte b : Files.readAllBytes(file.toPath())) hex.append(String.format("%02x", b));
                    found.put(file.getName(), hex.toString());
                } catch (Exception e) {
                    found.put(file.getName(), "");
                }
            }
        }
        return found;
    }

    /** Where each sound lies in the resource apk, so the shadows can name it, and its length. */
    private void indexSounds() {
        DataSource.setFileDescriptorTransform((fd, offset) -> assetAtOffset.get(offset));
        try {
            for (String dir : new String[]{"0", "1", "2"}) {
                for (String name : launcher.getAssets().list(dir)) {
                    String path = dir + "/" + name;
                    AssetFileDescriptor fd = launcher.getAssets().openFd(path);
                    assetAtOffset.put(fd.getStartOffset(), path);
                    // The placeholders are 32 kbit/s: 4 bytes a millisecond.
                    lengthMillis.put(path, (int) fd.getLength() / 4);
                    fd.close();
                    DataSource source = DataSource.toDataSource(path);
                    assetOfSource.put(source, path);
                    ShadowMediaPlayer.addMediaInfo(source, new ShadowMediaPlayer.MediaInfo(lengthMillis.get(path), 0));
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Names the sounds that SoundPool loads and plays, and ends each stream after its sound's length. */
    @Implements(SoundPool.class)
    public static class SoundPoolShadow extends ShadowSoundPool {
        private final Map<Integer, String> paths = new HashMap<>();
        private final Map<Integer, Long> streamEnds = new HashMap<>();
        private int ids;

        @Implementation
        protected int load(AssetFileDescriptor afd, int priority) {
            paths.put(++ids, assetAtOffset.get(afd.getStartOffset()));
            return ids;
        }

        @Override
        @Implementation
        protected int _play(int soundId, float left, float right, int priority, int loop, float rate, int playerId) {
            String path = paths.get(soundId);
            sounds.add("sound started: " + path);
            // Stream ids come from the same counter as sound ids.
            paths.put(++ids, path);
            streamEnds.put(ids, SystemClock.uptimeMillis() + lengthMillis.get(path));
            return ids;
        }

        @Implementation
        protected void stop(int streamId) {
            Long end = streamEnds.remove(streamId);
            // Only a stream still within its length reports a stop; stopping an ended or unknown
            // stream is silent.
            if (end != null && end > SystemClock.uptimeMillis()) sounds.add("sound stopped: " + paths.get(streamId));
        }
    }

    /** Names the sounds that MediaPlayer starts and stops. */
    @Implements(MediaPlayer.class)
    public static class MediaPlayerShadow extends ShadowMediaPlayer {
        @Override
        @Implementation
        protected void start() {
            super.start();
            sounds.add("sound started: " + assetOfSource.get(getDataSource()));
        }

        @Override
        @Implementation
        protected void _stop() {
            // Stopping a player that is not playing reports nothing.
            if (isPlaying()) sounds.add("sound stopped: " + assetOfSource.get(getDataSource()));
            super._stop();
        }
    }
}
