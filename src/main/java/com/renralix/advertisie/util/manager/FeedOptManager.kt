/*
 * Coordinates feed actions and passes their results to registered listeners through one shared
 * singleton. Callers register any object, and it joins every listener list whose interface it
 * implements. Network actions (feed operation, delete, follow, unfollow) send a string map through
 * an interactor. They notify the matching list only on success; a failure shows the server message
 * and notifies nobody. Anonymity changes and newly published feeds go straight to their listeners
 * without a request.
 */
package com.renralix.advertisie.util.manager

import android.content.Context
import com.renralix.advertisie.bean.bean.FeedListItem
import com.renralix.advertisie.bean.bean.RelationBean
import com.renralix.advertisie.iteractor.base.NetAction
import com.renralix.advertisie.iteractor.plat.feed.FeedDelIteractor
import com.renralix.advertisie.iteractor.plat.feed.FeedOptIteractor
import com.renralix.advertisie.iteractor.plat.relation.RelationFollowIteractor
import com.renralix.advertisie.iteractor.plat.relation.RelationUnFollowIteractor
import com.renralix.advertisie.util.T

class FeedOptManager {

    companion object {
        /**
         * Created once, on first access; the synchronized lazy mode gives concurrent first readers
         * the same instance.
         */
        public val INSTANCE : FeedOptManager by lazy (LazyThreadSafetyMode.SYNCHRONIZED){
            FeedOptManager()
        }
    }


    /**
     * Each list is built on first use and keeps registration order, which is also the order in
     * which listeners are notified.
     */
    private val optContainer: MutableList<OnFeedOptChangeListener> by lazy { mutableListOf() }
    private val relationContainer: MutableList<OnFeedRelationChangeListener> by lazy { mutableListOf() }
    private val anonContainer: MutableList<OnAnonStatusChangeListener> by lazy { mutableListOf() }
    private val pubContainer : MutableList<OnFeedPubListener> by lazy { mutableListOf() }
    private val mFeedDelContainer : MutableList<OnFeedDelListener> by lazy { mutableListOf() }

    /**
     * An object implementing, say, both OnFeedOptChangeListener and OnFeedDelListener lands in
     * both lists. Registering it again changes no list, so it is never notified twice. An object
     * implementing none of the interfaces is ignored.
     */
    fun register(listener: Any) {
        if (listener is OnFeedOptChangeListener) {
            if (!optContainer.contains(listener)) {
                optContainer.add(listener)
            }
        }
        if (listener is OnFeedRelationChangeListener) {
            if (!relationContainer.contains(listener)) {
                relationContainer.add(listener)
            }
        }
        if (listener is OnAnonStatusChangeListener) {
            if (!anonContainer.contains(listener)) {
                anonContainer.add(listener)
            }
        }
        if (listener is OnFeedPubListener){
            if (!pubContainer.contains(listener)){
                pubContainer.add(element = listener)
            }
        }
        if (listener is OnFeedDelListener){
            if (!mFeedDelContainer.contains(listener)){
                mFeedDelContainer.add(listener)
            }
        }
    }

    /**
     * Removes the object from every list it joined; an object that was never registered is left
     * alone.
     */
    fun unregister(listener: Any) {
        if (listener is OnFeedOptChangeListener) {
            if (optContainer.contains(listener)) {
                optContainer.remove(listener)
            }
        }
        if (listener is OnFeedRelationChangeListener) {
            if (relationContainer.contains(listener)) {
                relationContainer.remove(listener)
            }
        }
        if (listener is OnAnonStatusChangeListener) {
            if (anonContainer.contains(listener)) {
                anonContainer.remove(listener)
            }
        }
        if (listener is OnFeedPubListener){
            if (pubContainer.contains(listener)){
                pubContainer.remove(listener)
            }
        }
        if (listener is OnFeedDelListener){
            if (mFeedDelContainer.contains(listener)){
                mFeedDelContainer.remove(listener)
            }
        }
    }

    /**
     * Listeners receive the same fid, type and isCancel that were sent rather than values from the
     * response, so they treat success as the request being applied as asked.
     */
    fun opt(context: Context,fid: String, type: String, isCancel: String) {
        val map = HashMap<String, String>()
        map["fid"] = fid
        map["type"] = type
        map["isCancel"] = isCancel
        FeedOptIteractor().conn(context,map, object : NetAction<Any> {
            override fun succ(data: Any?) {
                optContainer.forEach { it.onOptChange(fid, type, isCancel) }
            }
            override fun fail(code: Int, message: String) {
                T.showMessage(message)
            }
        })
    }

    /**
     * A null fid returns before any request, so neither the server nor the listeners hear of it.
     */
    fun deleteFeed(context: Context,fid: String?){
        if (fid == null){
            return
        }
        val map = HashMap<String,String>()
        map["fid"] = "${fid}"
        FeedDelIteractor().conn(context,map,object : NetAction<Any>{
            override fun succ(data: Any?) {
                mFeedDelContainer.forEach { it.onFeedDelSucc(fid) }
            }
            override fun fail(code: Int, message: String) {
                T.showMessage(message)
            }
        })
    }

    /**
     * Only relays the flag to listeners; nothing is sent or stored here.
     */
    fun changeAnonStatus(isAnon: Boolean) {
        anonContainer.forEach { it.onAnonStatusChange(isAnon) }
    }

    /**
     * Relays an already published item to listeners; no request is made here.
     */
    public fun pubNewFeed(data: FeedListItem){
        pubContainer.forEach { it.onFeedPubSucc(data) }
    }

    /**
     * 关注
     */
    public fun ralationFollow(context: Context, fUid: String?) {
        // Returns silently on null, as deleteFeed does.
        if (fUid == null){
            return
        }
        val map = HashMap<String, String>()
        map["fUid"] = fUid
        RelationFollowIteractor().conn(context,map, object : NetAction<RelationBean> {
            override fun succ(data: RelationBean?) {
                // The string template turns followed into text, so a null response gives listeners
                // the string "null".
                relationContainer.forEach { it.onRelationChange(fUid, "${data?.followed}") }
            }
            override fun fail(code: Int, message: String) {
                T.showMessage(message)
            }
        })
    }

    /**
     * Uses the same request shape and listener callback as ralationFollow. Listeners can tell the
     * two apart only by the followed value the server returns.
     */
    public fun ralationUnFollow(context: Context, fUid: String?) {
        if (fUid == null){
            return
        }
        val map = HashMap<String, String>()
        map["fUid"] = fUid
        RelationUnFollowIteractor().conn(context,map, object : NetAction<RelationBean> {
            override fun succ(data: RelationBean?) {
                relationContainer.forEach { it.onRelationChange(fUid, "${data?.followed}") }
            }
            override fun fail(code: Int, message: String) {
                T.showMessage(message)
            }
        })
    }

    interface OnFeedOptChangeListener {
        fun onOptChange(fid: String, type: String, isCancel: String)
    }

    /**
     * uid is the fUid that was sent; followed is the text form of the response field.
     */
    interface OnFeedRelationChangeListener {
        fun onRelationChange(uid: String, followed: String)
    }

    interface OnAnonStatusChangeListener {
        fun onAnonStatusChange(isAnon: Boolean)
    }

    interface OnFeedPubListener{
        fun onFeedPubSucc(data : FeedListItem)
    }

    interface OnFeedDelListener{
        fun onFeedDelSucc(fid : String)
    }
}
