package com.peltavel.tombola;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;

import com.peltavel.tombola.wdgen.GWDPTombola;

import fr.pcsoft.wdjava.ui.activite.WDActivite;
import fr.pcsoft.wdjava.ui.menu.WDOptionMenu;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

/** Drives the app as a user would, under Robolectric: start, follow opened windows, menus, boxes. */
public final class Appli {

	/** Starts the app from its launcher and gives the activity of the first window. */
	public static WDActivite demarrer() {
		Activity lanceur = Robolectric.buildActivity(GWDPTombola.WDLanceur.class).setup().get();
		// Runs the posted UI tasks, so the launcher has started the first window before it is
		// followed.
		attendre();
		return suivre(lanceur);
	}

	/** The activity that `depuis` started (a window opened from it), created and shown. */
	@SuppressWarnings("unchecked")
	public static WDActivite suivre(Activity depuis) {
		// Takes the next started intent, so calls follow windows in start order; with none
		// started, the intent is null and this fails.
		Intent intent = shadowOf(depuis).getNextStartedActivity();
		try {
			Class<? extends Activity> classe = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
			return (WDActivite) Robolectric.buildActivity(classe, intent).setup().get();
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}

	/** Selects the main menu option that has this label. */
	public static void menu(WDActivite activite, String libelle) {
		java.util.List<WDOptionMenu> options = activite.getFenetre().getMenuPrincipal().getOptions();
		for (int i = 0; i < options.size(); i++)
			if (options.get(i).getLibelle().equals(libelle)) {
				// The item id is the option's index, as the main menu sets it.
				shadowOf(activite).clickMenuItem(i);
				// Lets the option's event, and anything it posts, run before the test checks.
				attendre();
				return;
			}
		throw new AssertionError("no option " + libelle);
	}

	/** The message box shown last. */
	public static AlertDialog boite() {
		return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
	}

	public static String message(AlertDialog boite) {
		return shadowOf(boite).getMessage().toString();
	}

	/** Clicks a button (AlertDialog.BUTTON_POSITIVE / BUTTON_NEGATIVE) of the last box. */
	public static void repondre(int bouton) {
		boite().getButton(bouton).performClick();
		attendre();
	}

	public static void attendre() {
		shadowOf(Looper.getMainLooper()).idle();
	}
}
