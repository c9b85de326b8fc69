/*
 * Builds a click GUI from module categories: each category in categoryColors gets one
 * CategoryPanel, a ModuleButton per module in that category, and per module a hidden bind
 * SettingButton plus one SettingButton per setting. Right-clicking a module expands or collapses
 * its settings. Middle-clicking a module, or clicking its bind row, enters bind mode. Clicking a
 * numeric setting enters adjust mode, where digits collect in numberBuf until Enter or a mouse
 * click commits them. The static bind/adjust flags and bindThis/adjustThis are shared with
 * SettingButton, which reads them to draw its label, and clicks save the module config and re-sort
 * modules.
 */
package pcu.gui;

import java.awt.Color;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;

import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;

import pcu.Pcu;
import pcu.module.Module;

public class ClickGuiScreen extends GuiScreen {

	/**
	 * Maps a category name to the formatting prefix put before it in the panel title; the
	 * constructor adds only "Utils", so buildButtons builds that one panel.
	 */
	private Map<String, String> categoryColors = new HashMap<String, String>();
	private List<CategoryPanel> categoryPanels = new ArrayList<CategoryPanel>();
	private List<ModuleButton> moduleButtons = new ArrayList<ModuleButton>();
	private List<SettingButton> settingButtons = new ArrayList<SettingButton>();

	/**
	 * This list is static, and buildButtons empties it. Entries are compared by identity, so only
	 * the exact ModuleButton objects added here count as expanded.
	 */
	private static List<ModuleButton> EXPANDED_MODULES = new ArrayList<ModuleButton>();

	/**
	 * Alpha 204; hovered rows add 50 for 254, which stays within the 0-255 range Color accepts.
	 */
	public static Color baseColor = new Color(34, 34, 34, 204);

	/**
	 * bind and adjust are entered only while neither mode is already active, so at most one is
	 * live at a time; bindThis and adjustThis point at the row that receives the next input.
	 */
	public static boolean bind;
	public static boolean adjust = false;
	public static SettingButton adjustThis;

	public static SettingButton bindThis = null;

	/**
	 * Set to 100 ms after the click that starts a mode, so the mouseClicked call that started it
	 * does not also consume it as the new bind or value.
	 */
	private long bindReadyTime;
	private long adjustReadyTime;

	/**
	 * Digits typed in adjust mode; keyTyped caps it at 9 digits, so the largest value, 999999999,
	 * still fits in an int for Integer.parseInt.
	 */
	public static final StringBuilder numberBuf = new StringBuilder();

	/**
	 * Kept in 0..maxScroll by handleMouseInput and handed to each panel as its scrollTarget on
	 * every draw.
	 */
	private int scroll;
	private int maxScroll = 300;

	public ClickGuiScreen() {
		categoryColors.put("Utils", "§b");
	}

	public void func_73866_w_() {
		buildButtons();
	}

	/**
	 * Rebuilds every button from scratch, and also empties the static expanded list, so
	 * re-initialising the screen leaves every module collapsed.
	 */
	private void buildButtons() {
		field_146292_n.clear();
		categoryPanels.clear();
		moduleButtons.clear();
		settingButtons.clear();
		EXPANDED_MODULES.clear();

		// Panel position comes from the ClickGUI module's "<category>X"/"<category>Y" settings; a
		// negative value means unset and places the panel top-right, e.g. width 427 gives x 335
		// and y 2, and the result is then clamped to [0, width-90] and [0, height-15].
		ScaledResolution sr = new ScaledResolution(field_146297_k);
		for (String category : categoryColors.keySet()) {
			Module clickGui = Pcu.moduleManager.getModule("ClickGUI");
			// Without a ClickGUI module no panels are built and the screen stays empty.
			if (clickGui == null)
				break;
			int panelX = clickGui.getSetting(category + "X").getInt();
			int panelY = clickGui.getSetting(category + "Y").getInt();

			if (panelX < 0 || panelY < 0) {
				panelX = sr.func_78326_a() - 90 - 2;
				panelY = 2;
			}

			CategoryPanel panel = new CategoryPanel(
					Math.max(0, Math.min(sr.func_78326_a() - 90, panelX)),
					Math.max(0, Math.min(sr.func_78328_b() - 15, panelY)),
					categoryColors.get(category) + category,
					new Color(0x55FFFF), false);
			categoryPanels.add(panel);

			int offsetY = 0;
			for (Module module : Pcu.moduleManager.getModules()) {
				if (module.getCategory().equalsIgnoreCase(category)) {
					ModuleButton moduleButton = new ModuleButton(module.getName().toLowerCase(), panel, module, offsetY);
					moduleButtons.add(moduleButton);
					// Module rows stack by their own heights; setting rows get offset 0 here and
					// their real offsets in expandModule.
					offsetY += moduleButton.field_146121_g;

					int offset = 0;

					SettingButton bindButton = new SettingButton("bind: "
							+ EnumChatFormatting.AQUA
							+ module.getKeyName(module.getKeybind()), panel,
							moduleButton, offset, true);
					// A bind in progress survives a rebuild by retargeting bindThis to the new
					// bind row of the same module.
					if (bind && bindThis != null && bindThis.mod.module == module)
						bindThis = bindButton;
					bindButton.field_146125_m = false;
					settingButtons.add(bindButton);

					for (String settingName : module.getSettings().keySet()) {
						// The ClickGUI module's settings are panel coordinates, so they get no
						// rows.
						if(module.getName().equalsIgnoreCase("ClickGUI"))
							continue;
						// The label doubles as the setting's key: boolean rows are the name in
						// green or red, numeric rows are "name: value", and clicks later recover
						// the name with extractKey.
						SettingButton settingButton = new SettingButton(
								module.getSetting(settingName).isBoolean() ?
										module.getSetting(settingName).getBoolean() ?
												EnumChatFormatting.GREEN + "" + settingName :
													EnumChatFormatting.RED + "" + settingName :
														settingName + ": " + EnumChatFormatting.YELLOW + module.getSetting(settingName).getInt(),
														panel, moduleButton, offset, false);
						settingButton.field_146125_m = false;
						settingButtons.add(settingButton);
					}
				}
			}
		}
		// Order of field_146292_n is panels, then modules, then settings, which is the order they
		// are drawn and hit-tested.
		field_146292_n.addAll(categoryPanels);
		field_146292_n.addAll(moduleButtons);
		field_146292_n.addAll(settingButtons);
	}

	/**
	 * Walks the modules of the clicked module's panel from the clicked one onward; the target's
	 * setting rows become visible and get stacked offsets 0, h, 2h..., while every later module's
	 * animTarget grows by each row's height, e.g. a bind row plus one setting of height 15 slides
	 * later modules down 30.
	 */
	private void expandModule(ModuleButton moduleButton) {
		boolean afterTarget = false;
		String category = moduleButton.head.field_146126_j;
		for (ModuleButton other : moduleButtons) {
			if (!other.category.equalsIgnoreCase(category))
				continue;

			if (other == moduleButton) afterTarget = true;

			if (!afterTarget) continue;

			int offsetY = 0;
			for (SettingButton settingButton : settingButtons) {

				if (settingButton.mod == moduleButton) {
					settingButton.field_146125_m = true;
					settingButton.animating = true;
					settingButton.offsetY = offsetY;

					if (other != moduleButton) {
						other.animTarget += settingButton.field_146121_g;
						other.animating = true;
					}

					offsetY += settingButton.field_146121_g;
				}
			}
		}
	}

	/**
	 * Mirror of expandModule: hides the target's rows and subtracts their heights from later
	 * modules' animTarget, so expand and collapse must alternate for offsets to return to zero.
	 */
	private void collapseModule(ModuleButton moduleButton) {
		boolean afterTarget = false;
		String category = moduleButton.head.field_146126_j;
		for (ModuleButton other : moduleButtons) {
			if (!other.category.equalsIgnoreCase(category)) {
				continue;
			}
			if (other == moduleButton) afterTarget = true;

			if (!afterTarget) continue;

			for (SettingButton settingButton : settingButtons) {
				if (settingButton.mod == moduleButton) {
					settingButton.field_146125_m = false;

					if (other != moduleButton) {
						other.animTarget -= settingButton.field_146121_g;
						other.animating = true;
					}
				}
			}
		}
	}

	/**
	 * Reached through super.mouseClicked when a button is pressed; a module row toggles its module
	 * after announcing it in chat.
	 */
	protected void func_146284_a(GuiButton button) {
		for (ModuleButton moduleButton : moduleButtons) {
			if (button == moduleButton) {
				field_146297_k.field_71439_g.func_145747_a(new ChatComponentText(moduleButton.module.getToggleChatMessage()));
				moduleButton.module.toggle();
			}
		}
		for (SettingButton settingButton : settingButtons) {
			// Hidden setting rows are still in the button list, so they are skipped here.
			if (!settingButton.field_146125_m || button != settingButton) continue;
			if(button.field_146126_j.contains("bind:") && !bind && bindThis == null && !adjust) {
				bind = true;
				bindThis = settingButton;
				bindReadyTime = System.currentTimeMillis() + 100L;
				break;
			}
			for(String settingName : settingButton.mod.module.getSettings().keySet()) {
				// Formatting codes are stripped because boolean labels carry a color prefix and no
				// colon.
				if (settingName.equalsIgnoreCase(EnumChatFormatting.func_110646_a(extractKey(settingButton.field_146126_j)))) {

					// Booleans flip at once; numeric settings instead start adjust mode and wait
					// for typed digits.
					if(settingButton.mod.module.getSetting(settingName).isBoolean()) {

						settingButton.mod.module.toggleBooleanSetting(settingName);
						field_146297_k.field_71439_g.func_145747_a(new ChatComponentText(Pcu.getChatPrefix() +
								"Set " + EnumChatFormatting.ITALIC + settingButton.mod.field_146126_j + " " + EnumChatFormatting.RESET + settingName
								+ " to " + EnumChatFormatting.AQUA + settingButton.mod.module.getSetting(settingName).getBoolean()));
						break;
					}
					if(!adjust && adjustThis == null && !bind) {
						adjustThis = settingButton;
						adjust = true;
						adjustReadyTime = System.currentTimeMillis() + 100L;
						break;

					}
				}
			}
		}
		Pcu.moduleConfig.save();
		Pcu.moduleManager.sortModules();
	}

	/**
	 * Returns the text before the first colon, e.g. "speed: 5" gives "speed"; a label with no
	 * colon is returned whole.
	 */
	public static String extractKey(String label) {
		int colonIndex = label.indexOf(':');
		return colonIndex >= 0 ? label.substring(0, colonIndex) : label;
	}

	protected void func_73864_a(int mouseX, int mouseY, int mouseButton)
			throws IOException {

		// Runs button actions first, so a mode started by this click already has its ready time
		// set before the checks below.
		super.func_73864_a(mouseX, mouseY, mouseButton);

		// Right-click on a module row flips its expanded state; middle-click starts bind mode
		// aimed at that module's bind row.
		if (mouseButton == 1) {
			for (ModuleButton moduleButton : moduleButtons) {
				if (moduleButton.func_146116_c(field_146297_k, mouseX, mouseY)) {

					if (isExpanded(moduleButton)) {
						EXPANDED_MODULES.remove(moduleButton);
						collapseModule(moduleButton);
					} else {
						EXPANDED_MODULES.add(moduleButton);
						expandModule(moduleButton);
					}
					break;
				}
			}
		} else if (mouseButton == 2) {
			for (ModuleButton moduleButton : moduleButtons) {
				if (moduleButton.func_146116_c(field_146297_k, mouseX, mouseY) && (!bind && bindThis == null && !adjust)) {
					bind = true;
					bindReadyTime = System.currentTimeMillis() + 100L;

					for (SettingButton settingButton : settingButtons) {
						if (settingButton.mod == moduleButton && settingButton.field_146126_j.contains("bind:")) {
							bindThis = settingButton;
							break;
						}
					}
					break;
				}
			}
		}

		if (bind && bindThis != null && bindReadyTime <= System.currentTimeMillis()) {
			// The pending bind is consumed only while the most recently expanded module is still
			// expanded; otherwise the click leaves bind mode waiting.
			ModuleButton lastExpanded = EXPANDED_MODULES.isEmpty() ? null : EXPANDED_MODULES.get(EXPANDED_MODULES.size() - 1);
			if (lastExpanded != null && isExpanded(lastExpanded)) {
				// mouse buttons are stored as negative key codes
				int keyCode = -100 + mouseButton;
				bindThis.mod.module.setKeybind(keyCode);
				field_146297_k.field_71439_g.func_145747_a(new ChatComponentText(Pcu.getChatPrefix() +
						"Set " + EnumChatFormatting.ITALIC +
						bindThis.mod.module.getName().toLowerCase() + " " + EnumChatFormatting.RESET +
						"bind to " + EnumChatFormatting.AQUA + bindThis.mod.module.getKeyName(bindThis.mod.module.getKeybind())));
				bind = false;
				bindThis = null;
			}
		} else if (adjust && adjustThis != null && adjustReadyTime <= System.currentTimeMillis()) {
			for (String settingName : adjustThis.mod.module.getSettings().keySet()) {
				if (settingName.equalsIgnoreCase(extractKey(adjustThis.field_146126_j))) {
					if (mouseButton == 0 || mouseButton == 1 || mouseButton == 2) {
						if (numberBuf.length() > 0) {
							try {
								int parsed = Integer.parseInt(numberBuf.toString());
								adjustThis.mod.module.getSetting(settingName).setInt(parsed);
								field_146297_k.field_71439_g.func_145747_a(new ChatComponentText(Pcu.getChatPrefix() +
										"Set " + EnumChatFormatting.ITALIC +
										adjustThis.mod.field_146126_j + " " + EnumChatFormatting.RESET +
										settingName + " to " + EnumChatFormatting.AQUA + adjustThis.mod.module.getSetting(settingName).getInt()));
							} catch (NumberFormatException ignored) {
							} catch (IllegalStateException e) {
								field_146297_k.field_71439_g.func_145747_a(new ChatComponentText(numberBuf + " is not integer"));
							}
						}
						adjust = false;
						adjustThis = null;
						numberBuf.setLength(0);
						break;
					}
				}
			}
		}
		Pcu.moduleConfig.save();
		Pcu.moduleManager.sortModules();
	}

	/**
	 * While a mode is active this returns without calling super, so Escape cancels the mode
	 * instead of closing the screen.
	 */
	protected void func_73869_a(char typedChar, int keyCode)
			throws IOException {
		if (bind && bindThis != null) {
			// Any key becomes the bind, and Escape is then overwritten with KEY_NONE.
			bindThis.mod.module.setKeybind(keyCode);
			// Escape clears the bind to KEY_NONE, which is shown as "NONE".
			if(keyCode == Keyboard.KEY_ESCAPE) {
				bindThis.mod.module.setKeybind(Keyboard.KEY_NONE);
			}
			field_146297_k.field_71439_g.func_145747_a(new ChatComponentText(Pcu.getChatPrefix() +
					"Set " + EnumChatFormatting.ITALIC +
					bindThis.mod.module.getName().toLowerCase() + " " + EnumChatFormatting.RESET +
					"bind to " + EnumChatFormatting.AQUA + (keyCode == Keyboard.KEY_ESCAPE ? "NONE" : bindThis.mod.module.getKeyName(bindThis.mod.module.getKeybind()))));

			bind = false;
			bindThis = null;
			Pcu.moduleConfig.save();
			Pcu.moduleManager.sortModules();
			return;
		}
		else if (adjust && adjustThis != null) {
			for (String settingName : adjustThis.mod.module.getSettings().keySet()) {
				if (settingName.equalsIgnoreCase(extractKey(adjustThis.field_146126_j))) {
					// Digits beyond nine are dropped but still consumed; keys other than digits,
					// Backspace, Escape and Enter are ignored while adjusting.
					if (Character.isDigit(typedChar)) {
						if (numberBuf.length() < 9) numberBuf.append(typedChar);
						return;
					}
					// Escape cancels without saving and Enter commits.
					if (keyCode == Keyboard.KEY_BACK) {
						if (numberBuf.length() > 0) numberBuf.setLength(numberBuf.length() - 1);
						return;
					}
					if (keyCode == Keyboard.KEY_ESCAPE) {
						adjust = false;
						adjustThis = null;
						numberBuf.setLength(0);
						return;
					}
					if (keyCode == Keyboard.KEY_RETURN) {
						if (numberBuf.length() > 0) {
							try {
								int parsed = Integer.parseInt(numberBuf.toString());
								adjustThis.mod.module.getSetting(settingName).setInt(parsed);
								field_146297_k.field_71439_g.func_145747_a(new ChatComponentText(Pcu.getChatPrefix() +
										"Set " + EnumChatFormatting.ITALIC +
										adjustThis.mod.field_146126_j + " " + EnumChatFormatting.RESET +
										settingName + " to " + EnumChatFormatting.AQUA + adjustThis.mod.module.getSetting(settingName).getInt()));
								Pcu.moduleConfig.save();
								Pcu.moduleManager.sortModules();
							} catch (NumberFormatException ignored) {

							} catch (IllegalStateException e) {
								field_146297_k.field_71439_g.func_145747_a(new ChatComponentText(numberBuf + " is not integer"));
							}
						}
						adjust = false;
						adjustThis = null;
						numberBuf.setLength(0);
						return;
					}
				}
			}
		} else {
			super.func_73869_a(typedChar, keyCode);
		}
	}

	public void func_146274_d() throws IOException {
		super.func_146274_d();
		// Wheel up (positive) lowers scroll by 12 and wheel down raises it, e.g. scroll 0 and one
		// notch down gives 12, clamped to 0..300.
		int wheel = Mouse.getEventDWheel();
		if (wheel != 0) {
			int scrollStep = 12;
			scroll -= Integer.signum(wheel) * scrollStep;

			if (scroll < 0) scroll = 0;
			if (scroll > maxScroll) scroll = maxScroll;
		}
	}

	public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
		super.func_73863_a(mouseX, mouseY, partialTicks);

		// Panels get the new scroll only after this frame's buttons are drawn.
		for (CategoryPanel categoryPanel : categoryPanels) {
			categoryPanel.scrollTarget = scroll;
		}
	}

	protected void func_146273_a(int mouseX, int mouseY, int clickedMouseButton,	long timeSinceLastClick) {
		super.func_146273_a(mouseX, mouseY, clickedMouseButton, timeSinceLastClick);
	}

	protected void func_146286_b(int mouseX, int mouseY, int state) {
		super.func_146286_b(mouseX, mouseY, state);
	}

	@Override
	public boolean func_73868_f() {
		return false;
	}

	/**
	 * Writes each panel's position back to the same "<category>X"/"Y" settings buildButtons reads,
	 * stripping the label's color prefix so the keys match.
	 */
	public void func_146281_b() {
		for (CategoryPanel categoryPanel : categoryPanels) {
			String clean = EnumChatFormatting.func_110646_a(categoryPanel.field_146126_j);
			Pcu.moduleManager.getModule("ClickGUI").getSetting(clean + "X").setInt(categoryPanel.field_146128_h);
			Pcu.moduleManager.getModule("ClickGUI").getSetting(clean + "Y").setInt(categoryPanel.field_146129_i);
		}
	}

	/**
	 * Compares by identity, so only the exact button objects added on expand count.
	 */
	public static boolean isExpanded(ModuleButton moduleButton) {
		for (ModuleButton modB : EXPANDED_MODULES)
			if (moduleButton == modB) return true;

		return false;
	}
}
