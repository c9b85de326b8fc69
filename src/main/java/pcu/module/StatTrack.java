package pcu.module;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraft.item.Item;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemSword;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumChatFormatting;
import net.minecraftforge.client.event.ClientChatReceivedEvent;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

import pcu.Pcu;
import pcu.util.Utils;

public class StatTrack extends Module {
    private static final Pattern KILL = Pattern.compile("^(?:[A-Z]+ )?KILL!(?: \\(\\d+\\))? on .*");
    private static final Pattern ASSIST = Pattern.compile("^ASSIST! \\d+% on .*");
    private static final Pattern XP = Pattern.compile("\\+([\\d,.]+)XP");
    private static final Pattern GOLD = Pattern.compile("\\+([\\d,.]+)g\\b");

    private final File file = new File(new File(Pcu.mc.field_71412_D, "pcu"), "stattrack.json");
    private final HashMap<String, Stats> stats = new HashMap<>();

    public StatTrack() {
        super("StatTrack", "Utils");
        load();
    }

    @SubscribeEvent
    public void onChat(ClientChatReceivedEvent event) {
        if (event.type == 2 || Pcu.mc.field_71439_g == null)
            return;
        String msg = Utils.stripFormatting(event.message.func_150260_c()).trim();
        boolean kill = KILL.matcher(msg).matches();
        boolean assist = !kill && ASSIST.matcher(msg).matches();
        boolean mystic = msg.toUpperCase().startsWith("MYSTIC ITEM!");
        if (!kill && !assist && !mystic)
            return;

        double xp = parseAmount(XP, msg);
        double gold = parseAmount(GOLD, msg);
        boolean changed = false;

        // held item and leggings
        ItemStack[] equipped = {
            Pcu.mc.field_71439_g.func_70694_bm(),
            Pcu.mc.field_71439_g.func_82169_q(1)
        };
        for (ItemStack stack : equipped) {
            String nonce = trackedNonce(stack);
            if (nonce == null)
                continue;
            Stats stat = stats.get(nonce);
            if (stat == null) {
                stat = new Stats();
                stats.put(nonce, stat);
            }
            if (kill) stat.kills++;
            else if (assist) stat.assists++;
            else stat.mystics++;
            stat.xp += xp;
            stat.gold += gold;
            changed = true;
        }
        if (changed) save();
    }

    @SubscribeEvent
    public void onItemTooltip(ItemTooltipEvent event) {
        String nonce = trackedNonce(event.itemStack);
        if (nonce == null)
            return;
        for (String line : Utils.getLore(event.itemStack))
            if (Utils.stripFormatting(line).contains("[StatTrack]"))
                return;

        Stats stat = stats.get(nonce);
        if (stat == null)
            stat = new Stats();

        String sep = EnumChatFormatting.GRAY + " ¦ ";
        event.toolTip.add("");
        event.toolTip.add(EnumChatFormatting.YELLOW + "[StatTrack]");
        event.toolTip.add(EnumChatFormatting.RED + "Kills: " + stat.kills + sep + EnumChatFormatting.GREEN + "Assists: " + stat.assists);
        event.toolTip.add(EnumChatFormatting.GOLD + "Gold: " + formatCompact(stat.gold) + sep + EnumChatFormatting.AQUA + "XP: " + formatCompact(stat.xp) + sep + EnumChatFormatting.LIGHT_PURPLE + "Mystics: " + stat.mystics);
    }

    private static String trackedNonce(ItemStack stack) {
        if (stack == null || !stack.func_77942_o())
            return null;
        Item item = stack.func_77973_b();
        boolean tracked = item instanceof ItemSword || (item instanceof ItemArmor && ((ItemArmor) item).field_77881_a == 2);
        if (!tracked) return null;

        NBTTagCompound tag = stack.func_77978_p();
        if (tag.func_150297_b("sync-uuid", 8) && !tag.func_74779_i("sync-uuid").isEmpty())
            return tag.func_74779_i("sync-uuid");

        return Utils.isMysticItem(stack) ? Utils.getItemNonce(stack) : null;
    }

    private static double parseAmount(Pattern pattern, String msg) {
        Matcher matcher = pattern.matcher(msg);
        if (!matcher.find()) return 0.0;
        try {
            return Double.parseDouble(matcher.group(1).replace(",", ""));
        } catch (NumberFormatException e) {
            return 0.0;
        }
    }

	private static String formatCompact(double value) {
		if (value >= 1e6)
			return String.format(Locale.US, "%.2fM", value / 1e6);
		if (value >= 1e3)
			return String.format(Locale.US, "%.2fK", value / 1e3);
		return value == Math.floor(value) ? String.valueOf((long) value) : String.format(Locale.US, "%.2f", value);
	}

    private void load() {
        if (!file.exists()) return;
        try (FileReader reader = new FileReader(file)) {
            JsonObject json = new JsonParser().parse(reader).getAsJsonObject();
            for (Map.Entry<String, JsonElement> entry : json.entrySet()) {
                JsonObject obj = entry.getValue().getAsJsonObject();
                Stats stat = new Stats();
                stat.kills = obj.get("kills").getAsInt();
                stat.assists = obj.get("assists").getAsInt();
                stat.mystics = obj.get("mystics").getAsInt();
                stat.gold = obj.get("gold").getAsDouble();
                stat.xp = obj.get("xp").getAsDouble();
                stats.put(entry.getKey(), stat);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void save() {
        JsonObject json = new JsonObject();
        for (Map.Entry<String, Stats> entry : stats.entrySet()) {
            Stats stat = entry.getValue();
            JsonObject obj = new JsonObject();
            obj.addProperty("kills", stat.kills);
            obj.addProperty("assists", stat.assists);
            obj.addProperty("mystics", stat.mystics);
            obj.addProperty("gold", stat.gold);
            obj.addProperty("xp", stat.xp);
            json.add(entry.getKey(), obj);
        }
        try {
            file.getParentFile().mkdirs();
            PrintWriter writer = new PrintWriter(file);
            Gson gson = new GsonBuilder().setPrettyPrinting().create();
            writer.println(gson.toJson(json));
            writer.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private static class Stats {
        int kills;
        int assists;
        int mystics;
        double gold;
        double xp;
    }
}
