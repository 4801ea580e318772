// Stands in for the operator-auth SDK (lmzx) class of this name, which no Maven registry serves.
package branevel.com.lmzx_android_sdk_v10.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import branevel.com.lmzx_android_sdk_v10.bean.IntentData;
import branevel.com.lmzx_android_sdk_v10.commom.SearchPage.CommPgrAty;
import branevel.com.lmzx_android_sdk_v10.util.AppDebug;

/**
 * The account screen of a service: account and password, then the search screen (CommPgrAty)
 * with them. Built in code.
 */
public class OperatorLoginActivity extends Activity {

    private IntentData datas;
    private EditText account;
    private EditText password;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppDebug.upActivityItem(this);
        datas = (IntentData) getIntent().getSerializableExtra("datas");
        boolean carrier = "2".equals(datas.getMap().get("function"));
        int pad = (int) (16 * getResources().getDisplayMetrics().density);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        TextView title = new TextView(this);
        title.setText(datas.getMap().get("title"));
        title.setTextSize(18);
        root.addView(title);
        account = new EditText(this);
        account.setHint(carrier ? "手机号" : "账号");
        account.setText(datas.getMap().get("username"));
        account.setEnabled(getIntent().getBooleanExtra("editable", true));
        root.addView(account);
        password = new EditText(this);
        password.setHint(carrier ? "服务密码" : "登录密码");
        password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        root.addView(password);
        Button submit = new Button(this);
        submit.setText("提交");
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
        root.addView(submit);
        setContentView(root);
    }

    private void submit() {
        String user = account.getText().toString().trim();
        String pwd = password.getText().toString();
        if (TextUtils.isEmpty(user) || TextUtils.isEmpty(pwd)) {
            Toast.makeText(this, "请输入账号和密码", Toast.LENGTH_SHORT).show();
            return;
        }
        datas.getMap().put("username", user);
        datas.getMap().put("password", pwd);
        Intent intent = new Intent(this, CommPgrAty.class);
        intent.putExtra("datas", datas);
        startActivity(intent);
    }
}
