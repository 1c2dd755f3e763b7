// Part of the io.realm stand-in (no Realm Java class): the objects of one Realm file, kept in the process while an
// instance is open and saved after each commit to the configured file (JSON, AES-GCM with the key when one is set).
package io.realm;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.realm.annotations.PrimaryKey;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.UnaryOperator;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.locks.ReentrantLock;
import java.util.function.Supplier;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

final class RealmStore {

    private static final Map<File, RealmStore> OPEN = new HashMap<>();
    private static final Map<Class<?>, List<Field>> FIELDS = new ConcurrentHashMap<>();
    /** Plain fields only; links are written as row numbers. */
    private static final Gson PLAIN = new GsonBuilder().setExclusionStrategies(new ExclusionStrategy() {
        @Override
        public boolean shouldSkipField(FieldAttributes f) {
            return isLink(f.getDeclaredClass(), f.getDeclaredType());
        }

        @Override
        public boolean shouldSkipClass(Class<?> clazz) {
            return false;
        }
    }).create();
    /** Objects with the objects they link to, to tell whether a listener's target changed. */
    private static final Gson DEEP = new Gson();
    private static final SecureRandom RANDOM = new SecureRandom();

    private final RealmConfiguration config;
    private final ReentrantLock writeLock = new ReentrantLock();
    private final List<Watch> watches = new CopyOnWriteArrayList<>();
    private volatile Map<Class<?>, List<RealmObject>> tables = new LinkedHashMap<>();
    private Map<Class<?>, List<RealmObject>> pending;
    private volatile long version;
    private int instances;

    private static final class Watch {
        final Realm realm;
        final Object target;
        final RealmChangeListener<Object> listener;
        final Supplier<String> state;
        final Handler handler;
        String last;

        Watch(Realm realm, Object target, RealmChangeListener<Object> listener, Supplier<String> state, Handler handler) {
            this.realm = realm;
            this.target = target;
            this.listener = listener;
            this.state = state;
            this.handler = handler;
        }
    }

    private RealmStore(RealmConfiguration config) {
        this.config = config;
    }

    static RealmStore open(RealmConfiguration config) {
        synchronized (OPEN) {
            RealmStore store = OPEN.get(config.file.getAbsoluteFile());
            if (store == null) {
                store = new RealmStore(config);
                store.load();
                OPEN.put(config.file.getAbsoluteFile(), store);
            }
            store.instances++;
            return store;
        }
    }

    void release(Realm realm) {
        synchronized (OPEN) {
            watches.removeIf(w -> w.realm == realm);
            if (--instances == 0) {
                OPEN.remove(config.file.getAbsoluteFile());
                watches.clear();
            }
        }
    }

    long version() {
        return version;
    }

    boolean inWriteOnThisThread() {
        return writeLock.isHeldByCurrentThread();
    }

    /**
     * Any thread may read these rows and the objects in them, where Realm Java throws
     * IllegalStateException when an instance or its objects are used on a thread other than the
     * one that opened it.
     */
    List<RealmObject> table(Class<?> clazz) {
        List<RealmObject> rows = (inWriteOnThisThread() ? pending : tables).get(clazz);
        return rows != null ? rows : Collections.emptyList();
    }

    // ---- transactions

    void beginWrite() {
        if (inWriteOnThisThread()) {
            throw new IllegalStateException("The Realm is already in a write transaction");
        }
        writeLock.lock();
        pending = new LinkedHashMap<>();
        tables.forEach((k, v) -> pending.put(k, new ArrayList<>(v)));
    }

    void cancelWrite() {
        pending = null;
        writeLock.unlock();
    }

    void commitWrite() {
        try {
            tables = pending;
            pending = null;
            version++;
            save();
        } finally {
            writeLock.unlock();
        }
        for (Watch w : watches) {
            w.handler.post(() -> {
                if (!watches.contains(w)) return;
                String now = w.state.get();
                if (!now.equals(w.last)) {
                    w.last = now;
                    w.listener.onChange(w.target);
                }
            });
        }
    }

    private void checkWrite() {
        if (!inWriteOnThisThread()) {
            throw new IllegalStateException("Cannot modify managed objects outside of a write transaction.");
        }
    }

    void insert(RealmObject object, boolean update) {
        checkWrite();
        copyIn(object, update, new IdentityHashMap<>());
    }

    private RealmObject copyIn(RealmObject src, boolean update, IdentityHashMap<Object, RealmObject> done) {
        if (src.store == this && !src.deleted) return src;
        RealmObject known = done.get(src);
        if (known != null) return known;
        RealmObject copy = PLAIN.fromJson(PLAIN.toJsonTree(src), src.getClass());
        done.put(src, copy);
        copyLinks(src, copy, link -> copyIn(link, update, done));
        List<RealmObject> rows = pending.computeIfAbsent(src.getClass(), k -> new ArrayList<>());
        Field pk = primaryKey(src.getClass());
        if (pk != null) {
            Object key = get(pk, copy);
            for (RealmObject existing : rows) {
                if (Objects.equals(get(pk, existing), key)) {
                    if (!update) {
                        // Realm Java throws RealmPrimaryKeyConstraintException here rather than a
                        // plain IllegalArgumentException.
                        throw new IllegalArgumentException("Primary key value already exists: " + key);
                    }
                    for (Field f : fields(src.getClass())) set(f, existing, get(f, copy));
                    done.put(src, existing);
                    return existing;
                }
            }
        }
        // The stored object is a plain Java object, so a field set on it outside a transaction
        // changes the stored data at once and is saved with the next commit, while Realm Java
        // throws IllegalStateException for such a write.
        copy.store = this;
        rows.add(copy);
        return copy;
    }

    /** Points the copy's links (single and list) at what copyLink makes of the original's. */
    private static void copyLinks(RealmObject src, RealmObject copy, UnaryOperator<RealmObject> copyLink) {
        for (Field f : fields(src.getClass())) {
            Object v = get(f, src);
            // A link to a row that another thread is deleting is gone already, as it would be in Realm.
            if (v instanceof RealmObject) {
                set(f, copy, ((RealmObject) v).deleted ? null : copyLink.apply((RealmObject) v));
            } else if (v != null && isLink(f.getType(), f.getGenericType())) {
                RealmList<Object> list = new RealmList<>();
                for (Object e : (List<?>) v) if (!((RealmObject) e).deleted) list.add(copyLink.apply((RealmObject) e));
                set(f, copy, list);
            }
        }
    }

    static RealmObject copyOut(RealmObject src, IdentityHashMap<Object, RealmObject> done) {
        if (src.deleted) {
            throw new IllegalArgumentException("RealmObject is not valid, so it cannot be copied.");
        }
        RealmObject known = done.get(src);
        if (known != null) return known;
        RealmObject copy = PLAIN.fromJson(PLAIN.toJsonTree(src), src.getClass());
        done.put(src, copy);
        copyLinks(src, copy, link -> copyOut(link, done));
        return copy;
    }

    /** Removes the objects and every link to them, as deleting a row does. */
    void delete(Collection<? extends RealmModel> objects) {
        checkWrite();
        Set<Object> gone = Collections.newSetFromMap(new IdentityHashMap<>());
        gone.addAll(objects);
        for (List<RealmObject> rows : pending.values()) {
            rows.removeIf(gone::contains);
        }
        // A deleted object stays readable here, while Realm Java throws IllegalStateException on
        // reading a field of a deleted object.
        for (Object o : gone) ((RealmObject) o).deleted = true;
        for (List<RealmObject> rows : pending.values()) {
            for (RealmObject o : rows) {
                for (Field f : fields(o.getClass())) {
                    Object v = get(f, o);
                    if (v instanceof RealmObject && gone.contains(v)) {
                        set(f, o, null);
                    } else if (v != null && isLink(f.getType(), f.getGenericType())
                            && ((List<?>) v).stream().anyMatch(gone::contains)) {
                        // A new list, so a reader on another thread never sees this one change.
                        RealmList<Object> kept = new RealmList<>();
                        for (Object e : (List<?>) v) if (!gone.contains(e)) kept.add(e);
                        set(f, o, kept);
                    }
                }
            }
        }
    }

    // ---- listeners

    @SuppressWarnings("unchecked")
    void addListener(Realm realm, Object target, RealmChangeListener<?> listener, Supplier<String> state) {
        Looper looper = Looper.myLooper();
        if (looper == null) {
            throw new IllegalStateException("Realm cannot be automatically updated on a thread without a looper.");
        }
        Watch w = new Watch(realm, target, (RealmChangeListener<Object>) listener, state, new Handler(looper));
        w.last = state.get();
        watches.add(w);
    }

    void removeListener(Object target, RealmChangeListener<?> listener) {
        watches.removeIf(w -> w.target == target && w.listener == listener);
    }

    static String fingerprint(RealmObject o) {
        return o.deleted ? "deleted" : DEEP.toJson(o);
    }

    static String fingerprint(List<?> rows) {
        StringBuilder sb = new StringBuilder();
        for (Object o : rows) sb.append(System.identityHashCode(o)).append(DEEP.toJson(o)).append('\n');
        return sb.toString();
    }

    // ---- file

    private void save() {
        IdentityHashMap<Object, Integer> rowOf = new IdentityHashMap<>();
        for (List<RealmObject> rows : tables.values()) {
            for (int i = 0; i < rows.size(); i++) rowOf.put(rows.get(i), i);
        }
        JsonObject jsonTables = new JsonObject();
        for (Map.Entry<Class<?>, List<RealmObject>> e : tables.entrySet()) {
            JsonArray jsonRows = new JsonArray();
            for (RealmObject o : e.getValue()) {
                JsonObject links = new JsonObject();
                for (Field f : fields(o.getClass())) {
                    Object v = get(f, o);
                    if (v instanceof RealmObject) {
                        links.addProperty(f.getName(), rowOf.get(v));
                    } else if (v != null && isLink(f.getType(), f.getGenericType())) {
                        JsonArray targets = new JsonArray();
                        for (Object t : (List<?>) v) targets.add(rowOf.get(t));
                        links.add(f.getName(), targets);
                    }
                }
                JsonObject row = new JsonObject();
                row.add("fields", PLAIN.toJsonTree(o));
                row.add("links", links);
                jsonRows.add(row);
            }
            jsonTables.add(e.getKey().getName(), jsonRows);
        }
        JsonObject root = new JsonObject();
        root.addProperty("schemaVersion", config.schemaVersion);
        root.add("tables", jsonTables);
        try {
            File tmp = new File(config.file.getPath() + ".tmp");
            config.file.getAbsoluteFile().getParentFile().mkdirs();
            // The file holds JSON, encrypted or not, so Realm Java cannot open it and a file
            // written by Realm Java cannot be read here.
            Files.write(tmp.toPath(), crypt(Cipher.ENCRYPT_MODE, root.toString().getBytes(StandardCharsets.UTF_8)));
            Files.move(tmp.toPath(), config.file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            throw new IllegalStateException("Could not write " + config.file, e);
        }
    }

    private void load() {
        if (!config.file.exists()) return;
        JsonObject root;
        try {
            byte[] raw = crypt(Cipher.DECRYPT_MODE, Files.readAllBytes(config.file.toPath()));
            root = JsonParser.parseString(new String(raw, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("Could not read " + config.file, e);
        }
        long fileVersion = root.get("schemaVersion").getAsLong();
        if (fileVersion != config.schemaVersion) {
            if (config.deleteRealmIfMigrationNeeded) {
                config.file.delete();
                return;
            }
            // Realm Java throws RealmMigrationNeededException here rather than
            // IllegalStateException.
            throw new IllegalStateException("Migration is required due to the schema version change from "
                    + fileVersion + " to " + config.schemaVersion);
        }
        JsonObject jsonTables = root.getAsJsonObject("tables");
        Map<Class<?>, List<RealmObject>> loaded = new LinkedHashMap<>();
        Map<Class<?>, JsonArray> rowsOf = new LinkedHashMap<>();
        for (String name : jsonTables.keySet()) {
            Class<?> clazz;
            try {
                clazz = Class.forName(name, true, RealmStore.class.getClassLoader());
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException("No model class " + name, e);
            }
            List<RealmObject> rows = new ArrayList<>();
            for (JsonElement row : jsonTables.getAsJsonArray(name)) {
                RealmObject o = (RealmObject) PLAIN.fromJson(row.getAsJsonObject().get("fields"), clazz);
                o.store = this;
                rows.add(o);
            }
            loaded.put(clazz, rows);
            rowsOf.put(clazz, jsonTables.getAsJsonArray(name));
        }
        for (Map.Entry<Class<?>, List<RealmObject>> e : loaded.entrySet()) {
            JsonArray jsonRows = rowsOf.get(e.getKey());
            for (int i = 0; i < jsonRows.size(); i++) {
                RealmObject o = e.getValue().get(i);
                JsonObject links = jsonRows.get(i).getAsJsonObject().getAsJsonObject("links");
                for (Field f : fields(o.getClass())) {
                    if (!links.has(f.getName())) continue;
                    JsonElement l = links.get(f.getName());
                    if (f.getType() == RealmList.class || RealmList.class.isAssignableFrom(f.getType())) {
                        List<RealmObject> targetRows = loaded.get(elementType(f.getGenericType()));
                        RealmList<Object> list = new RealmList<>();
                        for (JsonElement t : l.getAsJsonArray()) list.add(targetRows.get(t.getAsInt()));
                        set(f, o, list);
                    } else if (!l.isJsonNull()) {
                        set(f, o, loaded.get(f.getType()).get(l.getAsInt()));
                    }
                }
            }
        }
        tables = loaded;
    }

    private byte[] crypt(int mode, byte[] data) {
        if (config.key == null) return data;
        try {
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            // Only the first 32 bytes of the 64-byte key are used, for AES-GCM, whereas Realm Java
            // uses all 64 bytes, for both encryption and verification.
            SecretKeySpec key = new SecretKeySpec(config.key, 0, 32, "AES");
            if (mode == Cipher.ENCRYPT_MODE) {
                byte[] iv = new byte[12];
                RANDOM.nextBytes(iv);
                cipher.init(mode, key, new GCMParameterSpec(128, iv));
                byte[] sealed = cipher.doFinal(data);
                byte[] out = new byte[iv.length + sealed.length];
                System.arraycopy(iv, 0, out, 0, iv.length);
                System.arraycopy(sealed, 0, out, iv.length, sealed.length);
                return out;
            }
            cipher.init(mode, key, new GCMParameterSpec(128, data, 0, 12));
            return cipher.doFinal(data, 12, data.length - 12);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException("Realm file decryption failed: " + config.file, e);
        }
    }

    // ---- model reflection

    static List<Field> fields(Class<?> clazz) {
        return FIELDS.computeIfAbsent(clazz, c -> {
            List<Field> list = new ArrayList<>();
            for (Class<?> k = c; k != RealmObject.class && k != Object.class; k = k.getSuperclass()) {
                for (Field f : k.getDeclaredFields()) {
                    // Fields marked with Realm's Ignore annotation are not skipped here, so they
                    // are stored and loaded, though Realm Java does not persist them.
                    if (Modifier.isStatic(f.getModifiers()) || Modifier.isTransient(f.getModifiers())) continue;
                    f.setAccessible(true);
                    list.add(f);
                }
            }
            return list;
        });
    }

    static Field field(Class<?> clazz, String name) {
        for (Field f : fields(clazz)) {
            if (f.getName().equals(name)) return f;
        }
        throw new IllegalArgumentException("Invalid field name: '" + name + "' does not refer to a class property in class "
                + clazz.getSimpleName());
    }

    private static Field primaryKey(Class<?> clazz) {
        for (Field f : fields(clazz)) {
            if (f.isAnnotationPresent(PrimaryKey.class)) return f;
        }
        return null;
    }

    static Object get(Field f, Object o) {
        try {
            return f.get(o);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void set(Field f, Object o, Object v) {
        try {
            f.set(o, v);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Type elementType(Type listType) {
        return listType instanceof ParameterizedType ? ((ParameterizedType) listType).getActualTypeArguments()[0] : Object.class;
    }

    private static boolean isLink(Class<?> type, Type genericType) {
        if (RealmModel.class.isAssignableFrom(type)) return true;
        if (!RealmList.class.isAssignableFrom(type)) return false;
        Type e = elementType(genericType);
        return e instanceof Class && RealmModel.class.isAssignableFrom((Class<?>) e);
    }
}
