/*
 * Persists each module's keybind, enabled flag and int or boolean settings as a JSON array in
 * config.json inside a pcu folder. The constructor writes the current values when the file is
 * absent, then loads it, applying stored values to modules looked up by name. A completed load
 * ends with a save that rebuilds the file from the live module list, so entries for unknown
 * modules are dropped and modules with no entry gain one.
 */
package pcu.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Map;

import pcu.Pcu;
import pcu.module.Module;

public class ModuleConfig {
    private File dir = new File(Pcu.mc.field_71412_D, "pcu");
    private File file;
    private JsonArray json;

    public ModuleConfig() {
        if (!dir.exists())
            dir.mkdir();

        file = new File(dir, "config.json");
        if (!file.exists())
            save();

        load();
    }

    private void load() {
        json = read();
        // On an unreadable or malformed file, modules keep their current values and the file is
        // left untouched.
        if (json == null)
            return;

        try {
            for (JsonElement e : json) {
                JsonObject jo = e.getAsJsonObject();
                // A missing name, bind or enabled key throws here, and the outer catch then skips
                // every later entry as well as the sort and the save.
                String moduleName = jo.get("name").getAsString();
                Module module = Pcu.moduleManager.getModule(moduleName);
                if (module == null)
                    continue;

                module.setKeybind(jo.get("bind").getAsInt());
                module.setEnabled(jo.get("enabled").getAsBoolean());

                if (jo.has("settings")) {
                    JsonObject settingsJo = jo.getAsJsonObject("settings");
                    for (Map.Entry<String, JsonElement> entry : settingsJo.entrySet()) {
                        // Only keys the module already defines with primitive values are applied;
                        // the new Setting takes the JSON value's type, string values are ignored,
                        // and getAsInt truncates a fraction, so 2.7 loads as 2.
                        if (module.getSettingOrNull(entry.getKey()) != null && entry.getValue().isJsonPrimitive()) {
                            if (entry.getValue().getAsJsonPrimitive().isBoolean())
                                module.setSetting(entry.getKey(), new Setting(entry.getValue().getAsBoolean())); // BOOL
                            else if (entry.getValue().getAsJsonPrimitive().isNumber())
                                module.setSetting(entry.getKey(), new Setting(entry.getValue().getAsInt())); // INT
                        }
                    }
                }
            }
            Pcu.moduleManager.sortModules();
            // Saving right after loading rewrites the file in normalized form.
            save();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void save() {
        // The array is rebuilt from scratch on each call, replacing whatever read() stored in the
        // field.
        json = new JsonArray();

        for (Module m : Pcu.moduleManager.getModules()) {
            JsonObject jo = new JsonObject();
            jo.addProperty("name", m.getName());
            jo.addProperty("bind", m.getKeybind());
            jo.addProperty("enabled", m.isEnabled());

            JsonObject settingsJo = new JsonObject();
            for (Map.Entry<String, Setting> entry : m.getSettings().entrySet()) {
                if (entry.getValue().isBoolean())
                    settingsJo.addProperty(entry.getKey(), entry.getValue().getBoolean()); // BOOL
                else if (entry.getValue().isInt())
                    settingsJo.addProperty(entry.getKey(), entry.getValue().getInt()); // INT
            }
            // A settings object is written even when empty, which load's has("settings") check
            // accepts.
            jo.add("settings", settingsJo);

            json.add(jo);
        }

        writeJson(json, file);
    }

    /**
     * A file that can't be read, or that holds malformed JSON or a non-array root, gives null.
     */
    private JsonArray read() {
        try (FileReader reader = new FileReader(file)) {
            JsonParser parser = new JsonParser();
            JsonElement root = parser.parse(reader);
            json = root.getAsJsonArray();
            return json;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static void writeJson(JsonArray json, File file) {
        try {
            // PrintWriter creates or truncates the file; its FileNotFoundException is the
            // IOException caught below, and PrintWriter does not throw on later write errors.
            PrintWriter writer = new PrintWriter(file);
            Gson gson = new GsonBuilder().setPrettyPrinting().create();
            writer.println(gson.toJson(json));
            writer.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
