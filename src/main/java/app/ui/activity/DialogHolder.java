/*
 * Mutable holder whose dialog field stays null until assigned.
 */
package app.ui.activity;

import androidx.appcompat.app.AlertDialog;

public class DialogHolder
{
    public AlertDialog dialog;
}
