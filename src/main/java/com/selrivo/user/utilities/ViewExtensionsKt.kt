package com.selrivo.user.utilities
