package pcu.module;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class ModuleManager {
    private final ArrayList<Module> modules = new ArrayList<>();

    public ModuleManager() {
		modules.add(new AutoClicker());
        modules.add(new ClickGuiModule());
        modules.add(new Hud());
        modules.add(new StatTrack());
        sortModules();
    }

    public void sortModules() {
        Collections.sort(
            modules,
            new Comparator<Module>() {
                public int compare(Module m1, Module m2) {
                    String n1 = m1.getName() + (!m1.getSuffix().isEmpty() ? " " + m1.getSuffix() : "");
                    String n2 = m2.getName() + (!m2.getSuffix().isEmpty() ? " " + m2.getSuffix() : "");
                    return Integer.compare(n2.length(), n1.length());
                }
            }
        );
    }

    public ArrayList<Module> getModules() {
        return modules;
    }

    public Module getModule(String name) {
        for (Module module : modules) {
            if (module.getName().equalsIgnoreCase(name) || module.getAlias().equalsIgnoreCase(name))
                return module;
        }
        return null;
    }
}
