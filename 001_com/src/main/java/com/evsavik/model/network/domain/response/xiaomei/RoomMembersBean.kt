/*
 * A mutable list of RoomMembers used as its own named type; every override only calls the
 * ArrayList version, so behaviour matches ArrayList<RoomMembers>.
 */
package com.evsavik.model.network.domain.response.xiaomei

class RoomMembersBean() : ArrayList<RoomMembers>(){
    override fun contains(element: RoomMembers): Boolean {
        return super.contains(element)
    }

    override val size: Int
        get() {
            return super.size
        }

    override fun indexOf(element: RoomMembers): Int { return super.indexOf(element)  }

    override fun lastIndexOf(element: RoomMembers): Int { return super.lastIndexOf(element)  }

    /**
     * Removes only the first element equal to the argument, using RoomMembers equality, and
     * returns false when none matches.
     */
    override fun remove(element: RoomMembers): Boolean { return super.remove(element)  }

    override fun removeAt(index: Int): RoomMembers { return super.removeAt(index)  }

}
