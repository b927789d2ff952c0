/*
 * Shows a cancelable dialog with a text message and one confirm button, and reports taps on that
 * button to an optional callback.
 */
package com.nornero.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.jiameng.R;

public class SignDialog extends Dialog implements View.OnClickListener {
    private OnDialogCallResult callResult;
    private TextView confirmBtn;
    private TextView title;
    /**
     * Read only in onCreate, so it has to be set before the dialog is first shown for it to
     * appear.
     */
    private String message;
    public SignDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public SignDialog(@NonNull Context context) {
        super(context);
    }

    public void setMessage(String message){
        this.message=message;
    }

    public OnDialogCallResult getCallResult() {
        return callResult;
    }

    public void setCallResult(OnDialogCallResult callResult) {
        this.callResult = callResult;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sign_layout);
        setCancelable(true);
        title=findViewById(R.id.textdz);
        // A null message keeps the text the layout already has.
        if(message!=null){
            title.setText(message);
        }
        confirmBtn=findViewById(R.id.textwzdl);
        confirmBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Only the confirm view is checked, and nothing happens if no callback is set; the dialog
        // is not dismissed here.
        if(callResult!=null) if(view.getId()==R.id.textwzdl) callResult.onAffirm();
    }
}
