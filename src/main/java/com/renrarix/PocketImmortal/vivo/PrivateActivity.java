/*
 * Shows a privacy-policy screen at launch until the user agrees, then hands off to
 * SDKMainActivity. onCreate calls TryShowPrivate, which reads a boolean flag from a private
 * preferences file. When the flag is set, JumpToGame starts the game activity and finishes this
 * one; otherwise InitView builds the layout with the text from GetText and wires two buttons.
 * Agreeing writes the flag with a synchronous commit before jumping, so later launches skip the
 * screen, while the other button ends the process. The remaining helpers check the phone-state
 * permission and show a dialog that opens this app's system settings page.
 */
package com.renrarix.PocketImmortal.vivo;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.renrarix.PocketImmortal.R;

public class PrivateActivity extends Activity {
    /**
     * Key of the agreement flag, read in TryShowPrivate and written by the agree button, so both
     * sides must use this same string.
     */
    private final static String KEY_IS_AGREE = "isAgree";
    /**
     * Assigned in TryShowPrivate before either branch runs, so the agree click handler can rely on
     * it being non-null.
     */
    private SharedPreferences _shared;
    /**
     * Created only inside the agree click handler, and nothing else reads it.
     */
    private SharedPreferences.Editor _editor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No layout is set before this call, so when the flag is already stored the activity
        // finishes without ever inflating a view.
        TryShowPrivate();
    }

    private void TryShowPrivate() {
        // MODE_PRIVATE, so only this app reads the file. A missing key reads as false, so a fresh
        // install or cleared app data shows the policy again.
        _shared = getSharedPreferences("vivo_private", MODE_PRIVATE);
        // Example: on a first launch the key is absent, getBoolean returns the default false, and
        // InitView runs instead of the jump.
        boolean isAgree = _shared.getBoolean(KEY_IS_AGREE, false);
        if (isAgree) {
            JumpToGame();
        } else {
            InitView();
        }
    }

    /**
     * Called both when a stored agreement is found and right after the user agrees. This activity
     * finishes here, so back from the game leaves the app.
     */
    private void JumpToGame() {
        Intent intent = new Intent();
        // An explicit component intent with no extras, so the game activity starts with nothing
        // passed from this screen.
        intent.setClass(this, SDKMainActivity.class);
        startActivity(intent);
        finish();
    }

    private void InitView() {
        // The layout must contain textView, btnAgree and btnLogout, because findViewById returns
        // null for a missing id and the calls after it would throw.
        setContentView(R.layout.activity_private);
        TextView tv = findViewById(R.id.textView);
        tv.setText(
                GetText()
        );

        Button btn = findViewById(R.id.btnAgree);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The editor comes from the same preferences file that TryShowPrivate read, so the
                // next launch sees the flag.
                _editor = _shared.edit();
                _editor.putBoolean(KEY_IS_AGREE, true);
                // commit writes synchronously and returns only after the value is stored, so the
                // flag is saved before JumpToGame finishes this activity; its boolean result is
                // not checked.
                _editor.commit();
                JumpToGame();
            }
        });

        btn = findViewById(R.id.btnLogout);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Kills this app's own process at once instead of finishing the activity, so no
                // flag is written and the policy shows again on the next launch.
                android.os.Process.killProcess(android.os.Process.myPid());
            }
        });
    }

    //检查读取手机状态权限是否被授权
    private boolean checkPermissionIsGranted() {
        // Any result other than PERMISSION_GRANTED, such as PERMISSION_DENIED, makes the method
        // return false.
        int permission = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE);

        if (permission != PackageManager.PERMISSION_GRANTED) {
            return false;
        }

        return true;
    }

    //提示需要授权，点击后跳转到应用设置界面
    private void showDialog() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(PrivateActivity.this);
        // AlertDialog.Builder is cancelable by default, so back or a touch outside dismisses the
        // dialog without opening settings.
        dialog.setTitle("权限申请")
                .setMessage("读写SD卡是必要的权限，如不授予该权限将无法正常游戏!")
                .setPositiveButton("好的", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Opens the system page for this app and finishes this activity, so
                        // returning from settings does not come back to this screen.
                        startActivity(getAppDetailSettingIntent());
                        finish();
                    }
                })
                .show();
    }

    private Intent getAppDetailSettingIntent() {
        Intent localIntent = new Intent();
        // NEW_TASK lets the settings screen run in its own task, apart from this activity, which
        // may already be finishing.
        localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // GINGERBREAD is API 9 and FROYO is API 8, so the two branches together cover every SDK
        // level, and on current devices only this first branch runs.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            // Uri.fromParts builds a package: URI holding this app's package name, which the
            // settings action uses to pick the app to show.
            localIntent.setData(Uri.fromParts("package", getPackageName(), null));
        } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
            localIntent.setAction(Intent.ACTION_VIEW);
            // Older devices reach the same page through the settings app's explicit component,
            // with the package name passed as an extra instead of as data.
            localIntent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
            localIntent.putExtra("com.android.settings.ApplicationPkgName", getPackageName());
        }
        return localIntent;
    }

    private String GetText() {
        // One fixed string, shown as is by InitView through setText, so its newline and tab
        // characters are its only formatting, and changing the policy means editing this literal.
        return "更新日期：2021年10月29日\n" +
                "生效日期：2021年10月29日\n" +
                "\n" +
                "《掌上修仙》是一款由示例工作室（以下简称\"我们\"）研发和运营的手机游戏产品，我们十分注重用户信息安全和用户隐私保护。为保证\n" +
                "用户信息处理的透明化，保护用户信息及通信安全，尊重用户的信息处理意向，保障用户的隐私权，遵循《全国人民代表大会常务委员会关于加强网络信息保护的决定》、\n" +
                "《网络游戏管理暂行办法》、《信息安全技术个人信息安全规范》等相关法律、法规、政策的规定，制定本《隐私政策》（下称\"本政策\"）。请您仔细完整\n" +
                "阅读并理解本政策内容以便您清楚知悉在您接受或使用我们所提供的服务室，我们对您和其他用户的用户信息收集、存储、使用、共享的方式，进而在更好地了解我们所提供的的服务的前提下根据\n" +
                "您的需求对是否接受服务，接受或使用何种服务做出适当的选择。\n" +
                "若您接受或使用我们所提供的服务，即表示您理解并认同本政策所述的全部内容。本政策所使用的全部术语，除本政策另有说明外，与《用户服务协议》中的术语具有相同的涵义。\n" +
                "如有疑问请联系官方客服QQ：10000000。\n" +
                "一、我们可能收集的用户信息\n" +
                "当您接受或使用我们所提供的服务时，我们会秉承合法、正当、必要的原则，出于实现优质服务提供及用户信息保护的目的，收集、存储、使用、共享您的如下信息。您有权选择拒绝提供信息，\n" +
                "但如您拒绝提供相关信息，可能无法注册成为我们的用户或无法接受或使用我们所提供的不分或者全部特定产品或服务，或您所接受或使用的服务无法达到拟达到的效果。\n" +
                "1.您在接受或使用我们所提供的服务时主动向我们提供的信息，包括：\n" +
                "（1）您在注册成为我们的用户时所提供的个人敏感信息，包括个人身份信息（包括身份证等）、个人财产信息（包括交易记录、消费信息、虚拟货币、虚拟货币交易等虚拟财产等）、网络身份\n" +
                "识别信息（包括账户名、账号、账户昵称及与前述有关的密码）；\n" +
                "（2）您在获取我们所提供特定服务或功能时所上传、发布或提供的信息；\n" +
                "（3）您向我们客服或其他官方渠道所提供的信息。\n" +
                "（4）为将应用开发者提供的相关信息推送到您的设备终端，我们会收集您的设备标识信息（如IMEI、EmmCID、UFSID、ANDROIDID、GUID、GAID、OPENID、VAID、OAID、RegID、加密的Android ID）、使用推送服务的应用软件信息（如应用包名、版本号、APPID、安装、卸载、恢复出厂设置、运行状态）、设备制造商、网络相关信息（如IP地址、网络类型）、国家码、设备类型.\n" +
                "2.我们在您接受或使用我们所提供服务时所获取的信息，包括：\n" +
                "（1）日志信息：当您获得我们服务时，我们可能会自动收集相关信息并储存为服务日志信息。\n" +
                "\t-设备信息。您获得我们服务时所使用的移动设备等型号、识别码、ip地址、操作系统版本等设备信息。\n" +
                "\t-服务使用信息。您获得我们服务过程中所产生的数据和信息。\n" +
                "（2）其他信息：我们为更好地向您提供服务，提供服务质量，我们可能需要收集经您授权同意的您的其他信息。\n" +
                "二、用户信息的收集和存储\n" +
                "1.用户信息的收集。\n" +
                "（1）直接收集：在您获得我们服务时，我们向您提供的各个游戏内会嵌入日志保存功能用以收集您及其他用户的游戏交互行为信息及数据，将该等信息和数据存储为日志文本，用于提示、改善服务。\n" +
                "（2）间接收集：在法律法规允许的范围内，我们或第三方合作伙伴（包括但不限于应用或游戏开发商），可能会通过安全的Cookie、网络Beacon技术手段收集您的信息用以定位您的身份，分析您获取服务的相关情况\n" +
                "以为您提供个性化的服务，提升您的个性化用户体验。如您不希望接受，您可以通过退订短信、联系客服QQ、登录上述客服网站的方式拒绝个性化定制服务。在您拒绝后，我们将为达成个性化定制服务为目的而收集的信息做删除处理。\n" +
                "2.用户信息的存储。\n" +
                "(1)存储方式。为了保护用户信息安全，我们将采取包括物理、技术、管理等层面的各项合理安全措施来保护您的数据及信息，防止信息的泄漏、丢失、毁损。既包括SSL、信息加密存储、数据中心的访问控制、专用的网络通道及代理等技术措施，\n" +
                "又包括员工或外包人员权限控制与管理、保密协议签署、公司保密制度制定等人员或制度管理措施。\n" +
                "(2)存储期限。我们仅在出于向您提供服务的目的所必\n" +
                "需的尽可能短的时间范围内存储您的信息，常规存储期限为我们停止向所有用户提供某项游戏服务后6个月。在您取消授权或超出常规存储期限后，我们将会对您的用户信息做删除或匿名化处理。但在下列情况\n" +
                "下，我们有可能因相关法律、法规的要求，延长或缩短有关您的信息存储时间：\n" +
                "1遵守适用的法律法规等有关规定；\n" +
                "2遵守法院判决、裁定或其他法律程序的规定；\n" +
                "3遵守相关政府机关或法定授权组织的要求；\n" +
                "4为执行相关服务协议或本政策、维护社会公共利益，为保护合作伙伴、自身、其他用户或雇员的人身财产安全或其他合法权益所合理必需的用途。\n" +
                "(3)存储地域。我们会将您的用户信息存储于中华人民共和国境内。如需跨境传输，我们将会征得您的授权同意，并会按照国家网信部门及相关部门制定的标准进行安全评估。鉴于跨境传输后的辖区的针对用户信息保护的法律未建立或未健全，\n" +
                "我们将会确保您的用户信息得到与在中华人民共和国境内同等程度的保护。\n" +
                "(4)如不幸发生用户信息安全事件，我们将按照法律法规的要求及时通过公告、短信、邮件通知等方式向您告知相关事件的基本情况、可能的不利影响、我们已经采取或即将采取的处理措施等以便尽快对您的用户信息泄露予以补救。同时，\n" +
                "我们还将按照监管部门的要求，主动上报相关事件的处理情况。\n" +
                "三、收集用户信息的用途\n" +
                "1 .用户信息的使用。我们将严格遵守法律法规及相关政府政策的规定，遵循本政策及《用户服务协议》将所收集的您的信息用于以下用途：\n" +
                "(1 )为您提供服务。\n" +
                "(2)保障服务的安全性。\n" +
                "(3)满足您的个性化服务需求。\n" +
                "(4) 了解服务运行及开展情况，改善优化现有服务，开发优质新的服务。\n" +
                "(5)向您提供优质的、有针对性的广告。\n" +
                "(6)评估服务效果与广告投放效果。\n" +
                "(7)软件认证与软件管理。\n" +
                "(8)开展内部审计、用户调查与数据分析。我们承诺在进行用户数据分析时，不会将存储在分析软件中的信息与您在应用程序中提供的个人身份信息相结合。我们如要将您的用户信息用于本政策未载明的其他目的或将基于特定目的收集\n" +
                "的个人信息用去其他目的时，将会征得您的授权同意。\n" +
                "2.用户信息的分享\n" +
                "为了更好地为您提供服务，增强并完善您的用户体验，我们可能与第三方分享您的信息。\n" +
                "(1 )我们可能会与必要的第三方合作伙伴(包括第三方服务供应商、承包商、代理、广告合作伙伴、应用或游戏开发者等)分享您必要的用户信息，但我们会与其签署严格的保密条款或协议并要求其按照本隐私政策、信息用途说明及其他相关的保密措施和安全措\n" +
                "施处理与保护您的信息。该第三方合作伙伴对您的信息的使用，主要用于以下用途：\n" +
                "①为您提供服务；\n" +
                "②实现本条第1款的目的；\n" +
                "③履行我们在《用户服务协议》、本政策或我们与您达成的其他协议中的义务；\n" +
                "④行使我们在《用户服务协议》、本政策或我们与您达成的其他协议中的权利；\n" +
                "⑤维护、改善服务，优化用户体验。\n" +
                "若该第三方合作伙伴对您的用户信息使用目的发生变更时，将会征得您的授权同意。\n" +
                "(2)当发生合并、收购、资产转让或类似交易时，我们可能伴随交易向第三方分享您的个人信息，您的个人信息有可能成为交易的一部分，我们将要求新的管理者继续按照法律法规政策的规定与本政策的约定继续做好用户个人信息保护工作。若新的管理者对您的用\n" +
                "户信息使用目的发生变更时，将会征得您的授权同意。\n" +
                "(3)我们可能出于以下目的或要求披露或分享您的信息：\n" +
                "①您或您的监护人授权或要求我们披露的；\n" +
                "②有关法律法规要求我们披露的；\n" +
                "③司法机关或行政机关基于法定程序要求我们披露的；\n" +
                "④为维护社会公共利益、合作伙伴利益、自身利益、其他用户利益、员工利益或其他合法权益的必要用途；\n" +
                "⑤若您为成年人，应您的监护人的合法要求披露的您的信息。\n" +
                "四、您对个人信息的处理" +
                "您在卷受或使用我们所提供的服务的过程中，可采用使用特殊功能、通过通知或指引、客服网站与我们联系等方式查询、访问、复制、修改、更正或删除您的信息。在您查询、访问、复制、修改、更正或删除您的相关信息时，\n" +
                "我们可能会要求对您进行身份验证，以保障您的帐号及信息的安全。您的处理需求在您与我们联系后，常规处理时间为30日,如遇您自身原因或其他我们无法控制的原因将相应延长。\n" +
                "五、未成年用户提示\n" +
                "若您是未满18周岁的未成年人，在接受或使用我们服务之前，应事先取得您的家长或监护人的同意。若您是未成年人的监护人，当您对您所监护的未成年人的个人信息有相关疑问或要求我们进行查询、访问、修改、更正或删除时，请通过本政策中的联系方式与我们联系。\n" +
                "六、本政策的适用范围\n" +
                "除某些特定服务外，我们所提供的服务均适用本政策。但某些特定服务有其自身隐私政策时，以该特定服务自身的隐私政策的特殊约定为准。本政策不适用由其他公司或个人向您提供的服务。您使用该等第三方服务时须受其隐私政策约束。\n" +
                "七、本政策的变更\n" +
                "我们可能适时修订本政策内容或条款。该等修订或变更可能会导致您在本政策项下权利的实质性减损，我们将在变更或修订生效前，通过在页面显著位置提示、向您发送电子邮件等方式通知您。在此种情况下，若您继续使用我们的服务，即表示您同意受修订或变更后的政策约束。";
    }
}
