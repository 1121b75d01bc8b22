/*
 * Fills the profile header of me_layout from stored preferences: a guest prompt and default
 * portrait when there is no token, or the stored name and picture when there is one. MeFragment
 * calls initView on every resume, so the header follows logins and logouts.
 */
package com.prirotia.client.ui.me;

import android.net.Uri;

import com.prirotia.client.databinding.MeLayoutBinding;
import com.prirotia.client.utils.PreferencesUtils;

public class FragmentMeVM {

    private MeLayoutBinding binding;
    private MeFragment fragment;

    public FragmentMeVM(MeLayoutBinding binding, MeFragment meFragment) {
        this.binding = binding;
        this.fragment = meFragment;
    }

    public void initView(){
        binding.topBar.setTitle("个人中心");
        String token = PreferencesUtils.getString(fragment.getActivity(), "token");
        // A missing token means no user is logged in, so the stored profile values are not read.
        if(token==null){
            binding.tvUserName.setText("登录/注册");
            binding.tvLabel.setText("欢迎使用示例应用");
            // default portrait resource
            binding.ivUserImage.setImageURI( Uri.parse("res:///2130903074"));
        }else{
            String name = PreferencesUtils.getString(fragment.getActivity(), "userName");
            String phone = PreferencesUtils.getString(fragment.getActivity(), "phone");
            String pictrue = PreferencesUtils.getString(fragment.getActivity(), "pictrue");
            binding.setEvent(fragment);
            // Falls back to the stored phone when no user name has been saved.
            binding.tvUserName.setText(name != null ? name : phone);
            // Without a stored picture URI, a bundled default image is shown instead.
            if (pictrue != null) {
                binding.ivUserImage.setImageURI(Uri.parse(pictrue));
            } else {
                // default user avatar resource
                binding.ivUserImage.setImageURI(Uri.parse("res:///2130903073"));
            }
            binding.tvLabel.setText("点击查看或者编辑个人信息");
        }

    }

}
