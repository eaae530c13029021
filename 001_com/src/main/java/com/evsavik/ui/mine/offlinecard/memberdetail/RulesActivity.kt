/*
 * Shows the membership rules as a single image in a WebView. The image URL comes from the "URL"
 * intent extra, is HTML-escaped, and is placed as the src of an inline page that also loads
 * imgCenter.js for image enlarging. initToolbar attaches a titled toolbar with a back button to
 * the view model, and initializeViewsAndData builds the page and loads it into the bound WebView.
 */
package com.evsavik.ui.mine.offlinecard.memberdetail

import android.text.TextUtils
import androidx.lifecycle.ViewModelProviders
import com.evsavik.BR
import com.evsavik.R
import com.evsavik.base.HBBaseActivity
import com.evsavik.databinding.ActivityRulesBinding
import com.evsavik.vm.ToolbarViewModel

/**
 * 会员规则
 */
class RulesActivity : HBBaseActivity<ActivityRulesBinding, RulesViewModel>(){
    override fun provideViewModelId(): Int {
        return BR.viewModel
    }

    override fun provideLayoutResourceId(): Int {
        return R.layout.activity_rules
    }

    override fun initToolbar() {
        // The toolbar view model is scoped to this activity and stored in RulesViewModel's
        // lateinit field.
        viewModel.toolbarViewModel = ViewModelProviders.of(this).get(ToolbarViewModel::class.java)
        viewModel.toolbarViewModel.titleText.set("会员章程")
        viewModel.toolbarViewModel.leftIcon.set(R.drawable.icon_back)
        // The left icon acts like the system back button.
        viewModel.toolbarViewModel.setLeftBtnClickCommand { onBackPressed() }
    }
    override fun initializeViewsAndData() {
        // escaped so the extra cannot break out of the src attribute
        val url = intent.getStringExtra("URL")?.let { TextUtils.htmlEncode(it) }
        // With no extra, url is null and the template writes the text "null" as the src. The
        // ${'$'} sequences emit a literal $, so the script's $img$ call is not read as a Kotlin
        // template.
        val html = """<html lang="en">
                          <head>
                            <meta charset="utf-8">
                            <title></title>
                          </head>
                          <body>
                            <div id='boltDiv'>
                              <img id="boltImg" src="$url" width="100" style="width: 100%;"/>
                            </div>
                            <script type="text/javascript" src="imgCenter.js" ></script>
                            <script>
                                function findURL(urlString){
                                    var imgs = document.getElementsByTagName('img')[0];
                                    imgs.setAttribute('src',urlString);
                                    ${'$'}img${'$'}(['boltDiv'], function (e) {
                                          e.enlarge(1);
                                    });
                                }
                        <!--        this.findURL('https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1545648351526&di=4e92516eac83bddf5aea23ae051698a0&imgtype=0&src=http%3A%2F%2Fd.hiphotos.baidu.com%2Fimage%2Fpic%2Fitem%2Fcaef76094b36acaf6d1e855571d98d1000e99c98.jpg');-->
                            </script>
                          </body>
                        </html>"""
        // Loads the page string as UTF-8 HTML, with no base URL and no history URL.
        binding.webview.loadDataWithBaseURL(null, html, "text/html", "utf-8", null)
    }
}
