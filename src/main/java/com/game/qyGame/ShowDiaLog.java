package com.game.qyGame;

import android.app.Dialog;
import android.content.Context;

/**
 * The privacy tips dialog; MainActivity creates it and sizes its window.
 */
public class ShowDiaLog extends Dialog {

    public ShowDiaLog(Context context) {
        super(context);
    }
}
