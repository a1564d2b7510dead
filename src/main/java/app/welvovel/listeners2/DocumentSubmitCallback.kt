package app.welvovel.listeners2

import com.selrivo.user.modules.welvovel.entity.viewentity.viewstate.DocFragmentAction
import com.selrivo.user.modules.welvovel.ui.fragment.DocumentFragment

class DocumentSubmitCallback(private val fragment: DocumentFragment): MyBinaryCallBack {
    override fun onActionCalled(where: String?) {
        // On "YES", sends the same Submit that a tap without pending uploads would send. Other
        // answers send nothing.
        when (where) {
            "YES" -> {
                fragment.getViewModel().viewState.e()?.data?.let { it ->
                    fragment.getViewModel().apply {
                        handleAction(
                            DocFragmentAction.Submit(
                                fragment.flatId!!, fragment.societyId!!, fragment.documentId, it.type ?: "", fragment.userId, it.name ?: ""
                            )
                        )
                    }
                }
            }
        }
    }
}
