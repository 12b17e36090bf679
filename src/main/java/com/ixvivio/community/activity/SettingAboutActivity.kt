/*
 * Builds the about screen: onCreate inflates the view binding and then calls initView, which fills
 * in the version label and wires each row to an action. Rows either open a web page via
 * openWebPage, with the address first passed through UiUtils.formatWebUrl, or start an update
 * check. The update check hands a request and two consumers to vm.setData. The vm is built from
 * rxLife, a provider tied to this activity's lifecycle events. Both rxLife and vm are created
 * lazily, on the first click that needs them.
 */
package com.ixvivio.community.activity

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import com.hjq.toast.ToastUtils
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle
import com.trello.rxlifecycle3.LifecycleProvider
import com.ixvivio.community.R
import com.ixvivio.community.databinding.ActivitySettingAboutBinding
import com.ixvivio.community.model.api.ApiClient
import com.ixvivio.community.util.UiUtils
import com.ixvivio.community.vm.base.BaseSetVm
import com.ixvivio.seestar.arch.BaseActivity
import io.reactivex.functions.Consumer

class SettingAboutActivity : BaseActivity() {
    private val TAG = SettingAboutActivity::class.java.simpleName

    private val rxLife: LifecycleProvider<Lifecycle.Event> by lazy { AndroidLifecycle.createLifecycleProvider(this) }
    private lateinit var binding: ActivitySettingAboutBinding
    /**
     * Because of lazy, BaseSetVm is constructed only when the update-check row is first clicked,
     * and it receives the lifecycle provider at that moment.
     */
    val vm by lazy { BaseSetVm(rxLife, this) }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding is lateinit, so it must be assigned here before initView reads it; otherwise
        // UninitializedPropertyAccessException is thrown.
        binding=ActivitySettingAboutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
    }

    private fun initView() {
        binding.tvAppVersion.text="V2.1(10.74)"
        binding.tvAppVersion.setOnLongClickListener {
            // Copies whatever text the label currently shows; nothing is copied if text is null.
            binding.tvAppVersion.text?.let { copyText ->
                val clipData = ClipData.newPlainText("Label", copyText);
                val clipboardManager =
                    getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                clipboardManager.setPrimaryClip(clipData)
                ToastUtils.show(getString(R.string.com_share_copy));
            }
            // Returning true marks the long press as consumed.
            true;
        }
        binding.toolBar.setNavigationOnClickListener {
            finish();
        }
        binding.layFunctionIntroduce.setOnClickListener {
            // Unlike the other rows, this one passes an empty title.
            openWebPage("", UiUtils.formatWebUrl(this, "https://policies.imagehost.example/index.html"));

        }
        binding.layCheckVersionUpdate.setOnClickListener {
            ToastUtils.show(getString(R.string.com_toast_check_version_ing))
            // isChineseEvn decides the language: "cn" when it is true, otherwise "en".
            val langType = if (isChineseEvn()) {
                "cn"
            } else {
                "en"
            }
            var subModel =
                ApiClient.getInstance().getApiService().getAppUpdate(langType)
            // In the Chinese case the request built above is replaced, so only the getAppUpdateZh
            // request reaches vm.setData.
            if (isChineseEvn()) {
                subModel =
                    ApiClient.getInstance().getApiService().getAppUpdateZh(langType)
            }
            // The success consumer shows a toast only when the response is successful and both
            // body and data are non-null; otherwise nothing beyond the earlier "checking" toast
            // appears. The error consumer prints the stack trace and shows the error as a toast.
            vm.setData(subModel, Consumer {
                if (it.isSuccessful) {
                    val body = it.body()
                    body?.let { body ->
                        body.data?.let { data ->
                            // Server reports a build newer than this one
                            if (data.version_number > 84) {
                                // For example, a version_number of 85 shows the need-update toast,
                                // while 84 or lower shows the newest-version toast.
                                ToastUtils.show(R.string.com_toast_check_version_need_update)
                            } else {
                                ToastUtils.show(getString(R.string.com_toast_check_version_newest))
                            }
                        }
                    }
                }
            }, Consumer {
                it.printStackTrace()
                ToastUtils.show(it.localizedMessage ?: it.toString())
            })

        }
        binding.layCredits.setOnClickListener {
            val title = getString(R.string.com_setting_credits);
            openWebPage(
                title,
                UiUtils.formatWebUrl(this, "https://policies.vendor.example/credits/ASIAIR.html")
            );
        }
        binding.layUserProtocol.setOnClickListener {
            val title = getString(R.string.com_setting_policy_1);
            // Both branches use the same title; only the address differs by language.
            if (isChineseEvn()) {
                openWebPage(
                    title,
                    UiUtils.formatWebUrl(
                        this,
                        "https://policies.vendor.example/zh/terms/asiair.html"
                    )
                );
            } else {
                openWebPage(
                    title,
                    UiUtils.formatWebUrl(this, "https://policies.vendor.example/terms/asiair.html")
                );
            }

        }
        binding.layPrivacyProtocol.setOnClickListener {
            val title = getString(R.string.com_setting_policy_2);
            // Same language switch as the user protocol row, but with privacy pages.
            if (isChineseEvn()) {
                openWebPage(
                    title,
                    UiUtils.formatWebUrl(
                        this,
                        "https://policies.vendor.example/zh/privacy/asiair.html"
                    )
                );
            } else {
                openWebPage(
                    title,
                    UiUtils.formatWebUrl(this, "https://policies.vendor.example/privacy/asiair.html")
                );
            }

        }
    }
}
