/*
 * A RecyclerView adapter for the players' episode strip. It inflates one row per Episode from the
 * base adapter's items and shows the episode's name. It reports clicks by adapter position, so the
 * caller maps the position back to an episode.
 */
package app.episodes

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapter.BaseRecyclerAdapter
import app.model.series.Episode
import binding.ItemHorizontalEpisodeBinding
import com.jalvavia.mytv.formula_mobile.mobile.R

/** The players' episode strip: one row per episode of the season; a click hands its position to [onItemClick]. */
class HorizontalEpisodeAdapter : BaseRecyclerAdapter<Episode, HorizontalEpisodeAdapter.Holder>() {
    class Holder(val binding: ItemHorizontalEpisodeBinding) : RecyclerView.ViewHolder(binding.root)

    var onItemClick: ((Int) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(
        ItemHorizontalEpisodeBinding(LayoutInflater.from(parent.context).inflate(R.layout.item_horizontal_episode, parent, false), null)
    )

    override fun onBindViewHolder(holder: Holder, position: Int) {
        // Shows only the episode name; a null name leaves the title empty.
        holder.binding.title.text = items[position].episodeName
        // The position is read when the click happens, so it stays correct after earlier rows are
        // inserted or removed. It is RecyclerView.NO_POSITION (-1) once the holder is unbound.
        holder.binding.root.setOnClickListener { onItemClick?.invoke(holder.bindingAdapterPosition) }
    }
}
