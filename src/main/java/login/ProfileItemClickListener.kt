package login

import android.view.View
import android.widget.AdapterView
import com.jalvavia.mytv.ui.login.BaseLoginFragment
import com.jalvavia.tvmanager.data.Profile

/** A tap on a saved connection of the login grid: the connection is chosen. */
class ProfileItemClickListener(private val fragment: BaseLoginFragment) : AdapterView.OnItemClickListener {
    override fun onItemClick(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
        fragment.chooseProfile(parent.getItemAtPosition(position) as Profile)
    }
}
